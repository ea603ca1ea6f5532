// Stand-in for a library's parcelable map of request headers passed in an Intent (library internal named by the tree).
package app.net;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class RequestHeaders extends HashMap<String, String> implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (Entry<String, String> e : entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestHeaders> CREATOR = new Creator<RequestHeaders>() {
        public RequestHeaders createFromParcel(Parcel in) {
            RequestHeaders headers = new RequestHeaders();
            for (int i = in.readInt(); i > 0; i--) headers.put(in.readString(), in.readString());
            return headers;
        }

        public RequestHeaders[] newArray(int size) {
            return new RequestHeaders[size];
        }
    };
}
