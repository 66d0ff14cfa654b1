/*
 * Helper whose apply behaviour is chosen by kind. Kind 0 reports whether a cursor has any rows,
 * and every other kind serializes a Message into a byte array. It also serves as a callback that
 * fires a DRM listener's event and as a JSON reader for one value, and those two roles ignore
 * kind.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.util.JsonReader;

import common.Callback;
import drm.DrmEvents;
import json.JsonParsers;
import proto.Message;
import protoio.CodedOutput;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;

import java.io.IOException;
import java.util.Objects;
import java.util.logging.Logger;

public final class ValueConverter implements SQLiteEventStore.Function, Callback, JsonParsers.Reader, Transformer {
    public static final ValueConverter BYTES = new ValueConverter(2);
    public static final ValueConverter CURSOR_NOT_EMPTY = new ValueConverter(0);
    public static final ValueConverter JSON = new ValueConverter(3);
    /**
     * 0 selects the cursor check; the BYTES and JSON constants use 2 and 3, so both take the
     * serializing branch.
     */
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) obj;
                Encoding encoding = Encoding.of("proto");
                // Uses getCount, so the cursor position stays where it was, unlike the moveToNext
                // check in CodecCheck; an empty result gives false.
                return Boolean.valueOf(cursor.getCount() > 0);
            default:
                Message message = (Message) obj;
                Objects.requireNonNull(message);
                // Serializes the message into a byte array of exactly its serialized size.
                try {
                    int size = message.getSerializedSize();
                    byte[] bytes = new byte[size];
                    Logger logger = CodedOutput.LOGGER;
                    CodedOutput.ArrayOutput output = new CodedOutput.ArrayOutput(bytes, size);
                    message.writeTo(output);
                    // limit minus position is the space left unwritten; for example, a size of 10
                    // with 8 bytes written leaves 2 and throws, because writeTo wrote less than
                    // getSerializedSize promised.
                    if (output.limit - output.position == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    // An IOException from writing is wrapped in an unchecked exception whose
                    // message the Message builds for the byte-array target.
                    throw new RuntimeException(message.errorMessage("byte array"), e);
                }
        }
    }

    @Override
    public final void release(Object obj) {
        ((DrmEvents.Listener) obj).onEvent();
    }

    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        // Reads one value; an IOException from the reader propagates to the caller.
        return JsonParsers.readValue(jsonReader);
    }
}
