/*
 * Turns message characters into small code values that are written out three at a time, with the
 * behaviour chosen by mode. In mode 0, encodeChar maps the full character range, putting a marker
 * value 0, 1 or 2 before characters outside the basic set, while encode and finish go to
 * BaseEncoder. In any other mode, encodeChar knows only CR, '*', '>', space, digits and A–Z. Mode
 * 1 has its own loop: it consumes characters, flushes each complete triplet, and stops once the
 * look-ahead picks another encoding. Its finish then rewinds pos and may write codeword 254.
 */
package barcode;

import l5.Logger;

import y8.BaseEncoder;

public final class SymbolEncoder extends BaseEncoder {
    public final int mode;

    public SymbolEncoder(int mode) {
        super(13);
        this.mode = mode;
    }

    @Override
    public final void encode(EncodeContext encodeContext) {
        StringBuilder buffer;
        switch (this.mode) {
            case 1:
                buffer = new StringBuilder();
                while (encodeContext.hasMoreCharacters()) {
                    char current = encodeContext.getCurrentChar();
                    // pos is moved past the character before it is encoded, so pos always counts
                    // every character whose value has entered the buffer; finish depends on this
                    // when it rewinds.
                    encodeContext.pos++;
                    encodeChar(current, buffer);
                    // In this mode each character adds exactly one value, so a triplet is ready
                    // after every third character.
                    if (buffer.length() % 3 == 0) {
                        BaseEncoder.writeNextTriplet(encodeContext, buffer);
                        // The look-ahead starts at the current pos, and getCodeLength gives the
                        // result that lets this encoder keep going. Any other result sets
                        // newEncoding to 0, and the break leaves the while loop, not the switch.
                        int lookahead = Logger.lookAheadTest(encodeContext.pos, getCodeLength(), encodeContext.message);
                        if (lookahead != getCodeLength()) {
                            encodeContext.newEncoding = 0;
                            break;
                        }
                    }
                }
                finish(encodeContext, buffer);
                return;
            default:
                super.encode(encodeContext);
                return;
        }
    }

    @Override
    public final int encodeChar(char ch, StringBuilder buffer) {
        char value;
        switch (this.mode) {
            case 0:
                if (ch != ' ') {
                    if (ch >= '0' && ch <= '9') {
                        // Digits map to 4..13, for example '7' becomes 11; lowercase letters map
                        // to 14..39, for example 'c' becomes 16.
                        value = (char) ((ch - '0') + 4);
                    } else if (ch >= 'a' && ch <= 'z') {
                        value = (char) ((ch - 'a') + 14);
                    } else {
                        // Control characters get marker 0 followed by their own unchanged code,
                        // for example a tab gives 0 then 9.
                        if (ch < ' ') {
                            buffer.append((char) 0);
                        } else if (ch <= '/') {
                            buffer.append((char) 1);
                            ch = (char) (ch - '!');
                        } else if (ch <= '@') {
                            buffer.append((char) 1);
                            ch = (char) ((ch - ':') + 15);
                        } else if (ch >= '[' && ch <= '_') {
                            buffer.append((char) 1);
                            ch = (char) ((ch - '[') + 22);
                        } else if (ch == '`') {
                            buffer.append((char) 2);
                            buffer.append((char) 0);
                            return 2;
                        } else if (ch <= 'Z') {
                            buffer.append((char) 2);
                            ch = (char) ((ch - 'A') + 1);
                        } else if (ch <= 127) {
                            buffer.append((char) 2);
                            ch = (char) ((ch - '{') + 27);
                        } else {
                            // A character above 127 gets the pair 1, 30 and then the encoding of
                            // ch - 128. For example, 233 becomes 1, 30, 22 and the method returns
                            // 3.
                            buffer.append((char) 1);
                            buffer.append((char) 30);
                            return encodeChar((char) (ch - 128), buffer) + 2;
                        }
                        // Adds the shifted value after its marker; the return value is the number
                        // of values appended.
                        buffer.append(ch);
                        return 2;
                    }
                } else {
                    value = 3;
                }
                buffer.append(value);
                return 1;
            default:
                if (ch != '\r') {
                    if (ch != ' ') {
                        if (ch != '*') {
                            if (ch != '>') {
                                if (ch >= '0' && ch <= '9') {
                                    value = (char) ((ch - '0') + 4);
                                } else {
                                    if (ch < 'A' || ch > 'Z') {
                                        // Any character outside the set reaches
                                        // Logger.illegalCharacter, and the method then throws
                                        // instead of returning.
                                        Logger.illegalCharacter(ch);
                                        throw null;
                                    }
                                    // Uppercase letters map to 14..39, so 'Z' becomes 39.
                                    value = (char) ((ch - 'A') + 14);
                                }
                            } else {
                                value = 2;
                            }
                        } else {
                            value = 1;
                        }
                    } else {
                        value = 3;
                    }
                } else {
                    value = 0;
                }
                buffer.append(value);
                return 1;
        }
    }

    @Override
    public final int getCodeLength() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public final void finish(EncodeContext encodeContext, StringBuilder buffer) {
        switch (this.mode) {
            case 1:
                // Symbol info is refreshed for the current codeword count first, so that the data
                // capacity read below matches what has been written so far.
                encodeContext.updateSymbolInfo(encodeContext.getCodewordCount());
                int available = encodeContext.symbolInfo.getDataCapacity() - encodeContext.getCodewordCount();
                int length = buffer.length();
                // Values still in the buffer were not written, so their characters count as
                // unconsumed again.
                encodeContext.pos -= length;
                String message = encodeContext.message;
                // 254 is skipped only when the remaining characters equal the available codewords
                // and neither is above 1. Remaining 1 with available 1 skips it, and remaining 2
                // writes it.
                if (message.length() - encodeContext.skipAtEnd - encodeContext.pos > 1 || available > 1
                        || message.length() - encodeContext.skipAtEnd - encodeContext.pos != available) {
                    encodeContext.writeCodeword((char) 254);
                }
                // A negative newEncoding becomes 0, so a next encoding is always set when this
                // mode finishes.
                if (encodeContext.newEncoding < 0) {
                    encodeContext.newEncoding = 0;
                }
                return;
            default:
                super.finish(encodeContext, buffer);
                return;
        }
    }
}
