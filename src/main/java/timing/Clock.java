// Missing piece of app/events/SetFilteredListener.java: the wall clock its records are stamped with.
package timing;

public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
