// Stand-in for the ImagePicker library's picker configuration (the library is not served by Maven Central or Google).
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only multiple mode and the pick limit; the library's config also has folder mode, camera
 * and more.
 */
public class ImagePickerConfig implements Parcelable {
    public boolean isMultipleMode;
    public int maxSize = Integer.MAX_VALUE;

    public ImagePickerConfig() {
    }

    protected ImagePickerConfig(Parcel in) {
        isMultipleMode = in.readInt() != 0;
        maxSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isMultipleMode ? 1 : 0);
        dest.writeInt(maxSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        public ImagePickerConfig createFromParcel(Parcel in) {
            return new ImagePickerConfig(in);
        }

        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
