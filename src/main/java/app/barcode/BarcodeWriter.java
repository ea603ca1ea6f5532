package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.Collection;

/**
 * The tree's name for zxing's OneDimensionalCodeWriter: quiet zone and formats under the names its writers use.
 */
public abstract class BarcodeWriter extends OneDimensionalCodeWriter {
    public int getQuietZone() {
        return 10;
    }

    public Collection<BarcodeFormat> getSupportedFormats() {
        return null;
    }

    @Override
    public int getDefaultMargin() {
        return getQuietZone();
    }

    @Override
    protected Collection<BarcodeFormat> getSupportedWriteFormats() {
        return getSupportedFormats();
    }
}
