// Used by SetFilteredListener: a listener told each key and value.
package app.events;

public interface ValueListener {
    void onValue(String key, String value);
}
