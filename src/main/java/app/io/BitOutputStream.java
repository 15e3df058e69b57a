/*
 * Implements DataOutput on top of two abstract write methods. Each primitive is serialized into a
 * reused 8-byte scratch array in the stream's current byteOrder, and those bytes are passed to
 * write. writeBits packs values bit by bit and tracks the bits used in the current byte in
 * bitOffset. It reads the partly filled byte back with read(), merges the new bits into it, and
 * moves the position back so the next call rewrites the same byte. flushPartialByte writes out
 * that last partial byte with its unused low bits zeroed.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

public abstract class BitOutputStream extends BitStream implements DataOutput, BitSink {

    // Scratch byte array for writing primitive types
    private final byte[] scratchBytes = new byte[8];

    @Override
    public abstract void write(int oneByte) throws IOException;
    @Override
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void writeBoolean(boolean value) throws IOException {
        write(value ? 1 : 0);
    }

    @Override
    public void writeByte(int value) throws IOException {
        write(value);
    }

    @Override
    public void writeBytes(String string) throws IOException {
        // String.getBytes encodes with the platform default charset.
        write(string.getBytes());
    }

    @Override
    public void writeChar(int value) throws IOException {
        // A char is written as two bytes in the current byte order, the same way as a short.
        writeShort(value);
    }

    @Override
    public void writeChars(String s) throws IOException {
        char[] chars = s.toCharArray();
        writeCharArray(chars, 0, chars.length);
    }

    public void writeCharArray(char[] chars, int offset, int length)
            throws IOException {
        // Validate the range before writing anything
        if ((offset < 0) || (length < 0) || ((offset + length) > chars.length)) {
            throw new IndexOutOfBoundsException();
        }
        for (int i = 0; i < length; ++i) {
            writeShort(chars[offset + i]);
        }
    }

    @Override
    public void writeDouble(double value) throws IOException {
        // The raw 8-byte bit pattern is written, so byte order applies exactly as it does for
        // writeLong.
        writeLong(Double.doubleToLongBits(value));
    }

    @Override
    public void writeFloat(float value) throws IOException {
        writeInt(Float.floatToIntBits(value));
    }

    @Override
    public void writeInt(int value) throws IOException {
        // Example: 0x01020304 is written as 01 02 03 04 in big-endian order and as 04 03 02 01
        // otherwise.
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            scratchBytes[0] = (byte) (value >> 24);
            scratchBytes[1] = (byte) (value >> 16);
            scratchBytes[2] = (byte) (value >> 8);
            scratchBytes[3] = (byte) value;
        } else {
            scratchBytes[3] = (byte) (value >> 24);
            scratchBytes[2] = (byte) (value >> 16);
            scratchBytes[1] = (byte) (value >> 8);
            scratchBytes[0] = (byte) value;
        }
        write(scratchBytes, 0, 4);
    }

    @Override
    public void writeLong(long value) throws IOException {
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            scratchBytes[0] = (byte) (value >> 56);
            scratchBytes[1] = (byte) (value >> 48);
            scratchBytes[2] = (byte) (value >> 40);
            scratchBytes[3] = (byte) (value >> 32);
            scratchBytes[4] = (byte) (value >> 24);
            scratchBytes[5] = (byte) (value >> 16);
            scratchBytes[6] = (byte) (value >> 8);
            scratchBytes[7] = (byte) value;
        } else {
            scratchBytes[7] = (byte) (value >> 56);
            scratchBytes[6] = (byte) (value >> 48);
            scratchBytes[5] = (byte) (value >> 40);
            scratchBytes[4] = (byte) (value >> 32);
            scratchBytes[3] = (byte) (value >> 24);
            scratchBytes[2] = (byte) (value >> 16);
            scratchBytes[1] = (byte) (value >> 8);
            scratchBytes[0] = (byte) value;
        }
        write(scratchBytes, 0, 8);
    }

    @Override
    public void writeShort(int value) throws IOException {
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            scratchBytes[0] = (byte) (value >> 8);
            scratchBytes[1] = (byte) value;
        } else {
            scratchBytes[1] = (byte) (value >> 8);
            scratchBytes[0] = (byte) value;
        }
        write(scratchBytes, 0, 2);
    }

    @Override
    public void writeUTF(String str) throws IOException {
        // DataOutputStream produces a two-byte big-endian length followed by modified UTF-8 bytes;
        // the previous byte order is restored after those bytes are written.
        ByteOrder oldOrder = getByteOrder();
        setByteOrder(ByteOrder.BIG_ENDIAN);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        dos.writeUTF(str);
        write(baos.toByteArray(), 0, baos.size());
        setByteOrder(oldOrder);
    }

    public void writeBits(long value, int numBits) throws IOException {
        checkClosed();

        // rbits counts the bits already used in the current byte; i counts the bits of value still
        // to write, which are taken from its high end.
        int rbits = bitOffset;
        int i = numBits;

        if (rbits > 0) {
            // At end of stream the current byte is treated as 0; otherwise the position is moved
            // back so the merged byte overwrites it.
            int x = read();
            if (x == -1) {
                x = 0;
            } else {
                setStreamPosition(getStreamPosition() - 1);
            }

            // Enough bits remain to finish the byte. Example: with rbits 3 and numBits 10, mask is
            // 0x1F and i drops to 5, so the byte keeps its top 3 bits and takes bits 9 to 5 of
            // value.
            if (i >= (8 - rbits)) {
                int mask = (~0) >>> (32 - (8 - rbits));
                i -= (8 - rbits);
                write(x & ~mask | ((int) (value >> i) & mask));
            } else {
                // The bits fit inside the byte without filling it. Example: rbits 2 and numBits 3
                // give aligned 5, so bits 2 to 0 of value land at shift 3 and bitOffset becomes 5.
                int aligned = rbits + i;
                int mask = (~0) >>> (32 - i);
                x = x & ~(mask << (8 - aligned)) | ((int) value & mask) << (8 - aligned);
                write(x);
                setStreamPosition(getStreamPosition() - 1);
                bitOffset = aligned;
                i = 0;
            }
        }

        // Whole bytes follow, most significant first.
        while (i > 7) {
            i -= 8;
            write((int)((value >> i) & 0xFF));
        }

        if (i > 0) {
            // Leftover bits go to the top of a new byte. Continuing the first example, the
            // remaining 5 bits are shifted left by 3, the position stays on that byte, and
            // bitOffset becomes 5.
            write((int) (value << (8 - i)) & 0xFF);
            setStreamPosition(getStreamPosition() - 1);
            bitOffset = i;
        }
    }

    protected final void flushPartialByte() throws IOException {
        checkClosed();

        int rbits = bitOffset;
        int i;
        // When the stream is byte-aligned there is no partial byte to write.
        if (rbits == 0) {
            return;
        }
        int x = read();
        if (x == -1) {
            // Past end of stream there is no byte to merge with, so a zero byte is written and
            // bitOffset is cleared.
            i = 0;
            bitOffset = 0;
        } else {
            setStreamPosition(getStreamPosition() - 1);
            // Keeps the rbits high bits already written and zeroes the rest; for example, rbits 3
            // keeps the bits selected by 0xE0.
            int mask = (~0) << (8 - rbits);
            i = x & mask;
        }

        write(i);
    }
}
