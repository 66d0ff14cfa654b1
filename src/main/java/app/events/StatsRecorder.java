// Missing piece of app/events/SetFilteredListener.java: records a value at a time.
package app.events;

public interface StatsRecorder {
    void record(int value, long time);
}
