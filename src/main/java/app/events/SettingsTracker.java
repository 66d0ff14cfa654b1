// Used by SetFilteredListener: the tracker whose stats an allowed value is recorded in.
package app.events;

/**
 * Only holds the stats an allowed value is recorded in.
 */
public final class SettingsTracker {
    public final StatsHolder stats;

    public SettingsTracker(StatsHolder stats) {
        this.stats = stats;
    }
}
