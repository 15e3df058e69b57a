/*
 * Reads bytes from an InputStream lazily into a ReadBuffer indexed by absolute stream position, so
 * bytes already read can be revisited with seek. Each read first clears bitOffset, then fills the
 * buffer up to the current streamPos. It returns data from that position and advances streamPos by
 * the amount returned.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public class BitInputStream extends BitStream {

    private InputStream input;

    private ReadBuffer buffer = new ReadBuffer();

    public BitInputStream(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream == null!");
        }
        this.input = stream;
    }

    @Override
    public void close() throws IOException {
        super.close();
        buffer.reset();
    }

    @Override
    public void seek(long position) throws IOException {
        super.seek(position);
        // Buffered bytes before the flushed position are dropped after the move.
        buffer.disposeBefore(getFlushedPosition());
    }

    @Override
    public int read() throws IOException {
        bitOffset = 0;

        if (streamPos >= buffer.length()) {
            // Loads just enough bytes to cover streamPos; with streamPos 10 and 8 bytes buffered,
            // 3 more are requested. Receiving fewer than requested is treated as end of stream.
            int bytesToRead = (int) (streamPos - buffer.length() + 1);
            int bytesRead = buffer.loadFromStream(input, bytesToRead);
            if (bytesRead < bytesToRead) {
                return -1;
            }
        }

        int value = buffer.read(streamPos);

        if (value >= 0) {
            streamPos++;
        }

        return value;
    }

    @Override
    public int read(byte[] buff, int off, int len) throws IOException {
        bitOffset = 0;

        // Are there enough bytes in buffer?
        if (streamPos >= buffer.length()) {
            // Requests enough bytes to reach streamPos plus len; the count returned by the buffer,
            // not len, decides how far streamPos moves.
            int bytesRead = (int) (streamPos - buffer.length() + len);
            buffer.loadFromStream(input, bytesRead);
        }
        int count = buffer.read(buff, off, len, streamPos);
        if (count > 0) {
            streamPos = streamPos + count;
        }

        return count;
    }
}
