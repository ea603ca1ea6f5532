/*
 * Packs encoded values three at a time into pairs of codewords: encode runs each character through
 * the subclass's encodeChar and resizes the symbol as it goes, backtracks at the end so the last
 * triplet does not hold a lone value, and switches to encoding 0 when the look-ahead picks another
 * mode; finish pads and writes the remaining triplets, then adds codeword 254 when needed.
 */
package y8;

import barcode.EncodeContext;

import l5.Logger;

/** Stands in for zxing's package-private Data Matrix C40Encoder, the base that the text and X12 encoders extend. */
public abstract class BaseEncoder {
    /** kind: the merge id R8 gave the encoder classes; C40 itself does not read it. */
    protected BaseEncoder(int kind) {
    }

    public abstract int getCodeLength();

    public abstract int encodeChar(char ch, StringBuilder buffer);

    public void encode(EncodeContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;
            int lastCharSize = encodeChar(c, buffer);
            int count = context.getCodewordCount() + buffer.length() / 3 * 2;
            context.updateSymbolInfo(count);
            int available = context.symbolInfo.getDataCapacity() - count;
            if (!context.hasMoreCharacters()) {
                // Avoid a single value in the last triplet.
                StringBuilder removed = new StringBuilder();
                if (buffer.length() % 3 == 2 && available != 2) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                break;
            }
            if (buffer.length() % 3 == 0 && Logger.lookAheadTest(context.pos, getCodeLength(), context.message) != getCodeLength()) {
                context.newEncoding = 0;
                break;
            }
        }
        finish(context, buffer);
    }

    private int backtrackOneCharacter(EncodeContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        buffer.delete(buffer.length() - lastCharSize, buffer.length());
        context.pos--;
        int size = encodeChar(context.getCurrentChar(), removed);
        context.symbolInfo = null;
        return size;
    }

    public static void writeNextTriplet(EncodeContext context, StringBuilder buffer) {
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.writeCodeword((char) (v / 256));
        context.writeCodeword((char) (v % 256));
        buffer.delete(0, 3);
    }

    public void finish(EncodeContext context, StringBuilder buffer) {
        int rest = buffer.length() % 3;
        int count = context.getCodewordCount() + buffer.length() / 3 * 2;
        context.updateSymbolInfo(count);
        int available = context.symbolInfo.getDataCapacity() - count;
        if (rest == 2) {
            buffer.append('\0');
        } else if (rest == 1 && available != 1) {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        while (buffer.length() >= 3) {
            writeNextTriplet(context, buffer);
        }
        if (rest == 1) {
            if (context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
            context.pos--;
        } else if (rest == 2 ? context.hasMoreCharacters() : available > 0 || context.hasMoreCharacters()) {
            context.writeCodeword((char) 254);
        }
        context.newEncoding = 0;
    }
}
