// Missing piece of app/events/ViewClickHandler.java: the options of a new request.
package app.events;

public final class RequestOptions {
}
