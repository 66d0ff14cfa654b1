// Used by ValueConverter: the output a message writes itself to, here into a byte array (protobuf-lite is not on the classpath).
package protoio;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class CodedOutput {
    public static final Logger LOGGER = Logger.getLogger(CodedOutput.class.getName());

    public abstract void write(byte[] data, int offset, int length) throws IOException;

    /** Writes into buffer[0, limit); position is the next index to write. */
    public static final class ArrayOutput extends CodedOutput {
        public final byte[] buffer;
        public final int limit;
        public int position;

        /**
         * size is the usable length counted from index 0 and must fit within the buffer; position
         * starts at 0.
         */
        public ArrayOutput(byte[] buffer, int size) {
            if (size < 0 || size > buffer.length) {
                throw new IllegalArgumentException("size " + size + " outside buffer of " + buffer.length);
            }
            this.buffer = buffer;
            this.limit = size;
        }

        @Override
        public void write(byte[] data, int offset, int length) throws IOException {
            // Comparing against limit - position avoids the int overflow that position + length
            // could hit; for example, limit 10 and position 8 refuse length 3.
            if (length > limit - position) {
                throw new IOException("Out of space: position " + position + ", limit " + limit + ", length " + length);
            }
            System.arraycopy(data, offset, buffer, position, length);
            // position advances only after a successful copy, so a failed write leaves it
            // unchanged.
            position += length;
        }
    }
}
