// Missing piece of app/events/ResultCallback.java: the channel a result is replied on.
package app.events;

public interface ResultChannel {
}
