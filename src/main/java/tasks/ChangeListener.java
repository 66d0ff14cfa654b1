// A listener told a new value; RemoteConfigCallback (datatransport/store) is one.
package tasks;

public interface ChangeListener {
    /**
     * The value arrives untyped, so each listener casts it to the type it expects.
     */
    void onChanged(Object value);
}
