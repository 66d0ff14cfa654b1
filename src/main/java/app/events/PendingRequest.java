// Used by ViewClickHandler: a request that was made, and its result.
package app.events;

public interface PendingRequest {
    /**
     * Returns Object, matching ResultSink.deliver, so a result can pass on without a cast.
     */
    Object result();
}
