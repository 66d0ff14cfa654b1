// Missing piece of app/events/RemoteCallbackHolder.java: the scheduler its first constructor holds.
package app.events;

public final class Scheduler {
}
