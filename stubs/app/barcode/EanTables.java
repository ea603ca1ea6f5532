/*
 * UPC-E expansion here delegates straight to zxing's UPCEReader.
 */
package app.barcode;

import com.google.zxing.oned.UPCEReader;

/** Stands in for zxing's package-private EAN-13/UPC-E parity tables (EAN13Reader, UPCEReader). */
final class EanTables {
    static final int[] firstDigitEncodings = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};
    static final int[][] upcENumberSystemEncodings = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};

    static String expandUpcE(String upce) {
        return UPCEReader.convertUPCEtoUPCA(upce);
    }
}
