// Used by SetFilteredListener: records a value at a time.
package app.events;

public interface StatsRecorder {
    /**
     * time comes from the holder's clock when the value is recorded.
     */
    void record(int value, long time);
}
