// Used by ViewClickHandler: the handle kept for the latest request.
package app.events;

/**
 * Wraps one request. The field is final, so a newer request needs a new handle.
 */
public final class RequestHandle {
    public final PendingRequest request;

    public RequestHandle(PendingRequest request) {
        this.request = request;
    }
}
