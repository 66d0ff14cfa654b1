// Used by SetFilteredListener: a stats recorder and the clock that stamps its records.
package app.events;

import timing.Clock;

/**
 * The clock stamps each record, so all records of this holder share one time base.
 */
public final class StatsHolder {
    public final StatsRecorder recorder;
    public final Clock clock;

    public StatsHolder(StatsRecorder recorder, Clock clock) {
        this.recorder = recorder;
        this.clock = clock;
    }
}
