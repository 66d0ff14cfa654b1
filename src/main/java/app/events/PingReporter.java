// Missing piece of app/events/TypedHolder.java: sends a built ping.
package app.events;

public interface PingReporter {
    void send(String ping);
}
