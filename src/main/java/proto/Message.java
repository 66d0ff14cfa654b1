// Used by ValueConverter: the serializable message it writes to bytes (protobuf-lite is not on the classpath).
package proto;

import protoio.CodedOutput;

import java.io.IOException;

public interface Message {
    int getSerializedSize();

    void writeTo(CodedOutput output) throws IOException;

    /**
     * Wording for a failed writeTo; target names the destination, such as a byte array.
     */
    default String errorMessage(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }
}
