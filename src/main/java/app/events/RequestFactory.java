// Missing piece of app/events/ViewClickHandler.java: makes a request from its parameters and options.
package app.events;

public interface RequestFactory {
    PendingRequest create(RequestParams input, RequestOptions options);
}
