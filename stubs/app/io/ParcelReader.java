// Stand-in for a library's IO helper (library internal named by the tree): closes without throwing.
package app.io;

import java.io.Closeable;
import java.io.IOException;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
