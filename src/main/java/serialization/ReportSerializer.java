// Used by TaggedFunction: a Report's JSON form, written by firebase-encoders-json.
package serialization;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.Map;

import report.Report;

/**
 * JSON is built once and shared by every caller. The class only holds it.
 */
public final class ReportSerializer {
    /** A report becomes one JSON object of its fields; null values are left out. */
    public static final DataEncoder JSON = new JsonDataEncoderBuilder()
            .registerEncoder(Report.class, (ObjectEncoder<Report>) (report, context) -> {
                // Each map entry becomes one JSON property, written in the map's iteration order.
                for (Map.Entry<String, Object> field : report.fields.entrySet()) {
                    context.add(field.getKey(), field.getValue());
                }
            })
            .ignoreNullValues(true)
            .build();

    /**
     * There are no instances; only the shared encoder is used.
     */
    private ReportSerializer() {
    }
}
