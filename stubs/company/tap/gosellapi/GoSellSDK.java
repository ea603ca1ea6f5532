// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
package company.tap.gosellapi;

import android.content.Context;

public final class GoSellSDK {
    public static String secretKey;
    public static String locale;

    private GoSellSDK() {
    }

    public static void init(Context context, String key, String packageName) {
        secretKey = key;
    }

    public static void setLocale(String language) {
        locale = language;
    }
}
