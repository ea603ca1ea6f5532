/*
 * Shared EAN digit-width tables and mod-10 check-digit arithmetic, used both to validate full
 * codes and to complete codes that lack their final digit. The static block fills lAndGPatterns
 * when the class loads, before any encoder reads it.
 */
package app.barcode;

import com.google.zxing.FormatException;
import com.google.zxing.oned.OneDReader;

public abstract class EanSupport extends OneDReader {
    public static final int[] startGuard = {1, 1, 1};
    public static final int[] centerGuard = {1, 1, 1, 1, 1};
    public static final int[] endGuard = {1, 1, 1, 1, 1, 1};
    /**
     * Each row gives the four element widths of one digit, and every row sums to 7 modules.
     */
    public static final int[][] leftPatterns = {new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2}, new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}};
    public static final int[][] lAndGPatterns;

    static {
        // Entries 10..19 are the left patterns reversed.
        int[][] patterns = new int[20][];
        lAndGPatterns = patterns;
        // The first ten entries are the same row objects as leftPatterns, not copies.
        System.arraycopy(leftPatterns, 0, patterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] source = leftPatterns[i - 10];
            int[] reversed = new int[source.length];
            for (int i2 = 0; i2 < source.length; i2++) {
                reversed[i2] = source[(source.length - i2) - 1];
            }
            lAndGPatterns[i] = reversed;
        }
    }

    public static boolean isValidChecksum(CharSequence charSequence) throws FormatException {
        // An empty string has no check digit, so it reports false instead of throwing.
        if (charSequence.length() == 0) {
            return false;
        }
        // A non-digit final character gives Character.digit -1, which no result in 0..9 matches,
        // so the method returns false; a non-digit earlier in the string throws FormatException.
        return computeChecksum(charSequence.subSequence(0, charSequence.length() - 1)) == Character.digit(charSequence.charAt(charSequence.length() - 1), 10);
    }

    // Digits are weighted 3 and 1 alternately, starting from the rightmost one.
    public static int computeChecksum(CharSequence charSequence) throws FormatException {
        int length = charSequence.length();
        int sum = 0;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = charSequence.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        // Multiplying once after the first loop applies weight 3 to every digit summed so far.
        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = charSequence.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        // For "12": 2 times 3 is 6, plus 1 is 7, and (1000 - 7) % 10 = 3. The 1000 keeps the
        // result non-negative for sums below 1000.
        return (1000 - sum) % 10;
    }
}
