// Missing piece of app/events/ViewClickHandler.java: a request that was made, and its result.
package app.events;

public interface PendingRequest {
    Object result();
}
