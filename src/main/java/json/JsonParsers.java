// Used by CodecCheck and ValueConverter: the JSON readers they implement and call (Crashlytics' report JSON parser is not on the classpath).
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonParsers {
    private JsonParsers() {
    }

    /** Reads one value from a JSON stream. */
    public interface Reader {
        Object readJson(JsonReader jsonReader) throws IOException;
    }

    /** Reads an object {"key": ..., "value": ...} as a key/value entry; other fields are skipped. */
    public static Map.Entry<String, String> readEntry(JsonReader jsonReader) {
        // IOException is rethrown as UncheckedIOException, so callers need not declare it but must
        // catch that to handle broken input.
        try {
            String key = null;
            String value = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A repeated key or value field keeps the last one read.
                if (name.equals("key")) {
                    key = jsonReader.nextString();
                } else if (name.equals("value")) {
                    value = jsonReader.nextString();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Both fields are required, in any order. A missing one throws and names it:
            // {"key":"a"} gives "Missing required properties: value".
            if (key == null || value == null) {
                throw new IllegalStateException("Missing required properties:" + (key == null ? " key" : "") + (value == null ? " value" : ""));
            }
            return new AbstractMap.SimpleImmutableEntry<>(key, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the next value: objects as maps, arrays as lists, numbers as Long or Double. */
    public static Object readValue(JsonReader jsonReader) throws IOException {
        // Recurses once per nesting level, so very deeply nested input can overflow the stack.
        switch (jsonReader.peek()) {
            case BEGIN_OBJECT:
                // LinkedHashMap keeps the document's field order. A repeated name keeps its first
                // position but the last value.
                Map<String, Object> map = new LinkedHashMap<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    map.put(jsonReader.nextName(), readValue(jsonReader));
                }
                jsonReader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    list.add(readValue(jsonReader));
                }
                jsonReader.endArray();
                return list;
            case NUMBER:
                // The number is read as text first. "42" becomes Long 42, while "42.0", "1e3" or
                // "9223372036854775808" (beyond Long range) fall back to Double.
                String number = jsonReader.nextString();
                try {
                    return Long.valueOf(number);
                } catch (NumberFormatException e) {
                    return Double.valueOf(number);
                }
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            // This covers STRING; any other token here makes nextString throw.
            default:
                return jsonReader.nextString();
        }
    }
}
