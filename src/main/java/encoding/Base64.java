package encoding;

public abstract class Base64 {

    /**
     * The 64 valid Base64 values.
     */
    public static final char[] ALPHABET = new char[64];

    /**
     * Translates an ASCII character to its 6-bit Base64 value, or -1 if it is not part of the alphabet.
     */
    public static final byte[] DECODE_TABLE;

    static {
        int i = 0;
        char ch;
        for (ch = 'A'; ch <= 'Z'; ch = (char) (ch + 1)) {
            ALPHABET[i++] = ch;
        }

        for (ch = 'a'; ch <= 'z'; ch = (char) (ch + 1)) {
            ALPHABET[i++] = ch;
        }

        for (ch = '0'; ch <= '9'; ch = (char) (ch + 1)) {
            ALPHABET[i++] = ch;
        }

        ALPHABET[i++] = '+';
        ALPHABET[i++] = '/';
        // Sized 128 so any 7-bit ASCII character indexes it directly; a char of 128 or more must
        // be rejected before lookup.
        DECODE_TABLE = new byte[128];

        // Every slot starts at -1 so characters outside the alphabet read as invalid.
        for (i = 0; i < DECODE_TABLE.length; ++i)
            DECODE_TABLE[i] = -1;

        for (i = 0; i < ALPHABET.length; ++i)
            DECODE_TABLE[ALPHABET[i]] = (byte) i;

    }
}
