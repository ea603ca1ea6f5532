// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (obfuscated library internal named by the tree).
package nd;

import java.util.regex.Pattern;

public class g_2 {
    /** Values read as true. */
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
}
