// Stand-in for a permission check helper under an obfuscated name (library internal named by the tree): ContextCompat's.
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
