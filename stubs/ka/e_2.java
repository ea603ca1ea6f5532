// Stand-in for the Facebook SDK's Graph "me" request callback (obfuscated ka.e_2): a fetched profile becomes the current one.
package ka;

import org.json.JSONObject;

public final class e_2 {
    public void a(JSONObject profile) {
        k5.t0_2.e.D().a(profile, true);
    }
}
