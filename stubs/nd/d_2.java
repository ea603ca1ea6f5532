// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated library internal named by the tree).
package nd;

import org.json.JSONObject;

public class d_2 {
    /** Config values. */
    public JSONObject b = new JSONObject();
    /** Personalization metadata. */
    public JSONObject e = new JSONObject();
}
