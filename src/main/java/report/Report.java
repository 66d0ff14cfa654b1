// Used by TaggedFunction: a report as its named values (Crashlytics is not served).
package report;

import java.util.Map;

public final class Report {
    public final Map<String, Object> fields;

    public Report(Map<String, Object> fields) {
        // The map is stored as passed, not copied, so later changes to it show through.
        this.fields = fields;
    }
}
