// Missing piece of datatransport/store RemoteConfigCallback: a listener told a new value.
package tasks;

public interface ChangeListener {
    void onChanged(Object value);
}
