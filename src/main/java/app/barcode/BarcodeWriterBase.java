/*
 * Fixes the quiet zone at 9 for every writer that extends this class.
 */
package app.barcode;

public abstract class BarcodeWriterBase extends BarcodeWriter {
    @Override
    public final int getQuietZone() {
        return 9;
    }
}
