package app.codec;

/**
 * Decodes UTF-8 encoded bytes into characters. It can handle up to 4 bytes per encoded code point,
 * including support for surrogate pairs.
 */
public class Utf8Decoder {

    /**
     * Indexed by the low 7 bits of a lead byte. The high byte of each entry holds that byte's
     * initial code point bits and the low byte holds the starting state.
     */
    private static final short[] decodeTable = new short[128];
    private static final byte[] transitionTable = new byte[112];

    static {
        byte[] type = new byte[128];
        fillRange(type, 0x00, 0x0F, (byte) 1);
        fillRange(type, 0x10, 0x1F, (byte) 2);
        fillRange(type, 0x20, 0x3F, (byte) 3);
        fillRange(type, 0x40, 0x41, (byte) 0);
        fillRange(type, 0x42, 0x5F, (byte) 4);
        fillRange(type, 0x60, 0x60, (byte) 5);
        fillRange(type, 0x61, 0x6C, (byte) 6);
        fillRange(type, 0x6D, 0x6D, (byte) 7);
        fillRange(type, 0x6E, 0x6F, (byte) 6);
        fillRange(type, 0x70, 0x70, (byte) 8);
        fillRange(type, 0x71, 0x73, (byte) 9);
        fillRange(type, 0x74, 0x74, (byte) 10);
        fillRange(type, 0x75, 0x7F, (byte) 0);

        fillRange(transitionTable, 0x00, transitionTable.length - 1, (byte) 0xFE);
        fillRange(transitionTable, 0x08, 0x0B, (byte) 0xFF);
        fillRange(transitionTable, 0x18, 0x1B, (byte) 0x00);
        fillRange(transitionTable, 0x28, 0x2B, (byte) 0x10);
        fillRange(transitionTable, 0x3A, 0x3B, (byte) 0x00);
        fillRange(transitionTable, 0x48, 0x49, (byte) 0x00);
        fillRange(transitionTable, 0x59, 0x5B, (byte) 0x10);
        fillRange(transitionTable, 0x68, 0x68, (byte) 0x10);

        byte[] masks = {
                0x00, 0x00, 0x00, 0x00, 0x1F, 0x0F, 0x0F, 0x0F, 0x07, 0x07, 0x07
        };
        byte[] decodeValues = {
                (byte) 0xFE, (byte) 0xFE, (byte) 0xFE, (byte) 0xFE, 0x00, 0x30, 0x10, 0x40, 0x50, 0x20, 0x60
        };

        // Packs mask and start state into one short per lead byte, so each lead byte needs a
        // single lookup.
        for (int i = 0; i < decodeTable.length; i++) {
            short dtv = (short) (masks[type[i]] & (byte) i);
            decodeTable[i] = (short) (dtv << 8 | decodeValues[type[i]]);
        }
    }

    /**
     * Both ends are inclusive.
     */
    private static void fillRange(byte[] array, int start, int end, byte value) {
        for (int i = start; i <= end; i++) {
            array[i] = value;
        }
    }

    /**
     * Decodes a range of bytes into characters.
     *
     * @param bytes  The byte array containing the encoded data.
     * @param offset The starting offset in the byte array.
     * @param length The number of bytes to decode.
     * @param out    The output array for the decoded characters.
     * @return The number of characters written to the output array, or -1 if an error occurs.
     */
    public static int decodeRange(byte[] bytes, int offset, int length, char[] out) {
        // end is exclusive. Running out of room in out also yields -1, and chars already written
        // stay in out.
        int end = offset + length;
        int count = 0;

        while (offset < end) {
            int v = bytes[offset++];
            // Bytes below 0x80 are non-negative as Java bytes and map to one char each.
            if (v >= 0) {
                if (count >= out.length) {
                    return -1;
                }
                out[count++] = (char) v;
                continue;
            }

            int dtv = decodeTable[v & 0x7F];
            int cp = dtv >>> 8;
            // If the start state is already negative, the loop is skipped and 0xFE is reported as
            // an error below.
            byte state = (byte) dtv;

            // Each continuation byte adds its low 6 bits. The next state is found at the current
            // state plus the byte's high nibble (0..15). A negative state ends the sequence.
            while (state >= 0) {
                if (offset >= end) {
                    return -1;
                }
                v = bytes[offset++];
                cp = (cp << 6) | (v & 0x3F);
                state = transitionTable[state + (0xFF & (v & 0xFF) >>> 4)];
            }

            // 0xFE is the error state. Any other negative state means the sequence is accepted.
            if (state == (byte) 0xFE) {
                return -1;
            }

            // Code points above 0xFFFF need two chars, so there must be room for both.
            if (cp <= 0xFFFF) {
                if (count >= out.length) {
                    return -1;
                }
                out[count++] = (char) cp;
            } else {
                if (count >= out.length - 1) {
                    return -1;
                }
                // 55232 is 0xD7C0, which equals 0xD800 - (0x10000 >> 10). For U+1F600: high = 0x7D
                // + 0xD7C0 = 0xD83D and low = 0x200 | 0xDC00 = 0xDE00.
                out[count++] = (char) ((cp >>> 10) + 55232);
                out[count++] = (char) ((cp & 1023) | 56320);
            }
        }

        return count;
    }

    /**
     * Decodes an entire byte array into characters.
     *
     * @param bytes The byte array containing the encoded data.
     * @param out   The output array for the decoded characters.
     * @return The number of characters written to the output array, or -1 if an error occurs.
     */
    public static int decode(byte[] bytes, char[] out) {
        return decodeRange(bytes, 0, bytes.length, out);
    }
}
