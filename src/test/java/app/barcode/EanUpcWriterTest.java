/*
 * Checks EanUpcWriter against ZXing's own EAN-13, EAN-8 and UPC-E writers for constructor
 * arguments 0, 1 and 2. It covers the check digit it appends, the rendered matrix width and the
 * exact messages for bad input. It also checks that SymbolEncoder(1) turns three letters into
 * three codewords.
 */
package app.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import barcode.EncodeContext;
import barcode.SymbolEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.UPCEWriter;
import org.junit.Test;

public class EanUpcWriterTest {
    /**
     * Passes only if encode throws IllegalArgumentException with exactly the given message; a
     * normal return fails, with the contents as the message.
     */
    private static void assertRejected(EanUpcWriter writer, String contents, String message) {
        try {
            writer.encode(contents);
            fail(contents);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void digitsGiveBarsAndCheckDigit() throws Exception {
        EanUpcWriter ean13 = new EanUpcWriter(0);
        // Twelve digits get a check digit appended. Weights 1,3,1,3… over 590123412345 sum to 83,
        // so the check digit is 7, which matches the 13-digit string below.
        boolean[] bars = ean13.encode("590123412345");
        assertEquals(95, bars.length);
        // A 95-module EAN-13 symbol begins with the bar-space-bar start guard.
        assertTrue(bars[0] && !bars[1] && bars[2]);
        assertArrayEquals(new EAN13Writer().encode("5901234123457"), bars);
        assertArrayEquals(bars, ean13.encode("5901234123457"));
        assertArrayEquals(new EAN8Writer().encode("96385074"), new EanUpcWriter(1).encode("9638507"));
        assertArrayEquals(new UPCEWriter().encode("01234565"), new EanUpcWriter(2).encode("0123456"));
        // A requested width of 0 lets the 95 modules plus the writers' default side margin of 9
        // set the width; 10 is the height.
        assertEquals(95 + 9, ean13.encode("590123412345", BarcodeFormat.EAN_13, 0, 10).getWidth());

        assertRejected(ean13, "12345", "Requested contents should be 12 or 13 digits long, but got 5");
        assertRejected(ean13, "5901234123458", "Contents do not pass checksum");
        assertRejected(ean13, "59012341234A5", "Illegal contents");
        assertRejected(new EanUpcWriter(1), "963850", "Requested contents should be 7 or 8 digits long, but got 6");
        assertRejected(new EanUpcWriter(2), "2123456", "Number system must be 0 or 1");
    }

    @Test
    public void x12EncodesTriplets() {
        EncodeContext context = new EncodeContext("ABC");
        new SymbolEncoder(1).encode(context);
        assertEquals("" + (char) 89 + (char) 233 + (char) 254, context.codewords.toString());
        assertEquals(0, context.newEncoding);
    }
}
