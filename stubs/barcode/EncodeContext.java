package barcode;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/** Stands in for zxing's package-private Data Matrix EncoderContext: the message, the position and the codewords written. */
public final class EncodeContext {
    public final String message;
    public final StringBuilder codewords = new StringBuilder();
    public int pos;
    public int newEncoding = -1;
    public int skipAtEnd;
    public SymbolInfo symbolInfo;

    public EncodeContext(String message) {
        this.message = message;
    }

    public boolean hasMoreCharacters() {
        return pos < message.length() - skipAtEnd;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    /**
     * Unlike zxing, whose lookup also applies the symbol shape and minimum and maximum sizes, this
     * stub looks up by length alone.
     */
    public void updateSymbolInfo(int length) {
        if (symbolInfo == null || length > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(length);
        }
    }
}
