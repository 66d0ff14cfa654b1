// Used by ViewClickHandler: makes a request from its parameters and options.
package app.events;

public interface RequestFactory {
    /**
     * Returns at once with a PendingRequest whose result() is read later.
     */
    PendingRequest create(RequestParams input, RequestOptions options);
}
