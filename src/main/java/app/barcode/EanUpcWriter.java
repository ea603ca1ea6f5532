/*
 * Turns a digit string into a boolean module array for one of three symbologies, chosen by the
 * variant fixed at construction. Each branch first normalises its input: a string one digit short
 * gets a computed check digit appended, a full-length string must pass the checksum, and any other
 * length or bad character raises IllegalArgumentException. It then writes guards and digit
 * patterns from left to right with BarcodeWriter.appendPattern, adding the width each call returns
 * to a running position. getSupportedFormats reports the format that matches the same variant.
 */
package app.barcode;

import java.util.Collections;
import java.util.Set;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;

import translations.TextTranslations;

public final class EanUpcWriter extends BarcodeWriterBase {

    // 0 = EAN-13, 1 = EAN-8, anything else = UPC-E
    public final int variant;

    public EanUpcWriter(int i) {
        this.variant = i;
    }

    @Override
    public final boolean[] encode(String str) {
        int numberSystem;
        switch (this.variant) {
            case 0:
                int length = str.length();
                // A 12-digit string gets its check digit appended; a 13-digit string must already
                // carry a correct one.
                if (length != 12) {
                    if (length != 13) {
                        throw new IllegalArgumentException(TextTranslations.concat("Requested contents should be 12 or 13 digits long, but got ", length));
                    }
                    try {
                        if (!EanSupport.isValidChecksum(str)) {
                            throw new IllegalArgumentException("Contents do not pass checksum");
                        }
                    } catch (FormatException ignored) {
                        // A FormatException from a non-digit character is rethrown as
                        // IllegalArgumentException, so callers only have to handle one exception
                        // type.
                        throw new IllegalArgumentException("Illegal contents");
                    }
                } else {
                    try {
                        str = str + EanSupport.computeChecksum(str);
                    } catch (FormatException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
                BarcodeWriter.checkNumeric(str);
                int digit2 = Character.digit(str.charAt(0), 10);
                // The first digit is encoded in the parity of the left half.
                int i2 = EanTables.firstDigitEncodings[digit2];
                int[] guard = EanSupport.startGuard;
                // 95 modules: 3 for the start guard, 6 times 7 for the left digits, 5 for the
                // centre guard, 6 times 7 for the right digits and 3 for the end guard.
                boolean[] code = new boolean[95];
                // appendPattern returns the width it wrote, so that return value becomes the next
                // write position.
                int pos = BarcodeWriter.appendPattern(code, 0, guard, true) + 0;
                for (int i3 = 1; i3 <= 6; i3++) {
                    int digit3 = Character.digit(str.charAt(i3), 10);
                    // Bit (6 - i3) of the six-bit parity word is tested, so i3 = 1 reads bit 5 and
                    // i3 = 6 reads bit 0; a set bit selects the reversed pattern stored at digit +
                    // 10.
                    if (((i2 >> (6 - i3)) & 1) == 1) {
                        digit3 += 10;
                    }
                    pos += BarcodeWriter.appendPattern(code, pos, EanSupport.lAndGPatterns[digit3], false);
                }
                int[] center = EanSupport.centerGuard;
                int pos2 = BarcodeWriter.appendPattern(code, pos, center, false) + pos;
                // Right-half digits use leftPatterns with true as the start flag, where the left
                // half passes false.
                for (int i4 = 7; i4 <= 12; i4++) {
                    pos2 += BarcodeWriter.appendPattern(code, pos2, EanSupport.leftPatterns[Character.digit(str.charAt(i4), 10)], true);
                }
                // The end guard reuses the three single-width elements of the start guard.
                BarcodeWriter.appendPattern(code, pos2, EanSupport.startGuard, true);
                return code;
            case 1:
                int length2 = str.length();
                if (length2 != 7) {
                    if (length2 != 8) {
                        throw new IllegalArgumentException(TextTranslations.concat("Requested contents should be 7 or 8 digits long, but got ", length2));
                    }
                    try {
                        if (!EanSupport.isValidChecksum(str)) {
                            throw new IllegalArgumentException("Contents do not pass checksum");
                        }
                    } catch (FormatException ignored) {
                        throw new IllegalArgumentException("Illegal contents");
                    }
                } else {
                    try {
                        str = str + EanSupport.computeChecksum(str);
                    } catch (FormatException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
                BarcodeWriter.checkNumeric(str);
                int[] guard2 = EanSupport.startGuard;
                // 67 modules: 3 + 4 times 7 + 5 + 4 times 7 + 3.
                boolean[] code2 = new boolean[67];
                int pos3 = BarcodeWriter.appendPattern(code2, 0, guard2, true) + 0;
                int i5 = 0;
                // The left half of EAN-8 uses plain leftPatterns with no parity selection.
                while (i5 <= 3) {
                    pos3 += BarcodeWriter.appendPattern(code2, pos3, EanSupport.leftPatterns[Character.digit(str.charAt(i5), 10)], false);
                    i5++;
                }
                int[] center2 = EanSupport.centerGuard;
                int pos4 = BarcodeWriter.appendPattern(code2, pos3, center2, false) + pos3;
                for (int i6 = 4; i6 <= 7; i6++) {
                    pos4 += BarcodeWriter.appendPattern(code2, pos4, EanSupport.leftPatterns[Character.digit(str.charAt(i6), 10)], true);
                }
                BarcodeWriter.appendPattern(code2, pos4, EanSupport.startGuard, true);
                return code2;
            default:
                int length3 = str.length();
                if (length3 != 7) {
                    if (length3 != 8) {
                        throw new IllegalArgumentException(TextTranslations.concat("Requested contents should be 7 or 8 digits long, but got ", length3));
                    }
                    try {
                        // An 8-digit string is expanded with EanTables.expandUpcE before its
                        // checksum is tested.
                        if (!EanSupport.isValidChecksum(EanTables.expandUpcE(str))) {
                            throw new IllegalArgumentException("Contents do not pass checksum");
                        }
                    } catch (FormatException ignored) {
                        throw new IllegalArgumentException("Illegal contents");
                    }
                } else {
                    try {
                        // The check digit is computed from the expanded form of the 7 digits, not
                        // from the short form.
                        str = str + EanSupport.computeChecksum(EanTables.expandUpcE(str));
                    } catch (FormatException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
                BarcodeWriter.checkNumeric(str);
                int digit4 = Character.digit(str.charAt(0), 10);
                if (digit4 == 0) {
                    numberSystem = 0;
                } else if (digit4 == 1) {
                    numberSystem = 1;
                } else {
                    throw new IllegalArgumentException("Number system must be 0 or 1");
                }
                // Index 7 holds the check digit, whether it was supplied by the caller or appended
                // above.
                int digit5 = Character.digit(str.charAt(7), 10);
                // Number system and check digit are encoded in the parity of the six data digits.
                int i7 = EanTables.upcENumberSystemEncodings[numberSystem][digit5];
                int[] guard3 = EanSupport.startGuard;
                // 51 modules: 3 for the start guard, 6 times 7 for the data digits and 6 for the
                // end guard.
                boolean[] code3 = new boolean[51];
                int pos5 = BarcodeWriter.appendPattern(code3, 0, guard3, true);
                // Only characters 1 to 6 are drawn; the number system and the check digit appear
                // only through the parity word i7.
                for (int i8 = 1; i8 <= 6; i8++) {
                    int digit6 = Character.digit(str.charAt(i8), 10);
                    if (((i7 >> (6 - i8)) & 1) == 1) {
                        digit6 += 10;
                    }
                    pos5 += BarcodeWriter.appendPattern(code3, pos5, EanSupport.lAndGPatterns[digit6], false);
                }
                // UPC-E has no centre guard; the six-element end guard follows the last data digit
                // directly.
                BarcodeWriter.appendPattern(code3, pos5, EanSupport.endGuard, false);
                return code3;
        }
    }

    @Override
    public final Set getSupportedFormats() {
        switch (this.variant) {
            case 0:
                return Collections.singleton(BarcodeFormat.EAN_13);
            case 1:
                return Collections.singleton(BarcodeFormat.EAN_8);
            default:
                return Collections.singleton(BarcodeFormat.UPC_E);
        }
    }
}
