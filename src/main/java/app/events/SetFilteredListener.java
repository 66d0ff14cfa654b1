/*
 * Records a stats event only for key-value pairs marked as allowed. The map goes from a key to a
 * Set of accepted values. On a match, -1 is recorded with the current clock time through the
 * owning tracker's stats recorder.
 */
package app.events;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import timing.Clock;

public final class SetFilteredListener implements ValueListener {
    public final SettingsTracker owner;
    public final Map allowedValues;

    public SetFilteredListener(SettingsTracker owner, Map allowedValues) {
        this.owner = owner;
        this.allowedValues = allowedValues;
    }

    @Override
    public final void onValue(String key, String value) {
        SettingsTracker tracker = this.owner;
        Objects.requireNonNull(tracker);

        // A key absent from the map, or a value outside its set, is ignored; the containsKey check
        // runs before the Set is fetched.
        if (this.allowedValues.containsKey(key) && ((Set)this.allowedValues.get(key)).contains(value)) {
            StatsHolder stats = tracker.stats;
            ((StatsRecorder)stats.recorder).record(-1, ((Clock)stats.clock).now());
        }

    }
}
