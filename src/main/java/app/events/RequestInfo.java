// Missing piece of app/events/ViewClickHandler.java and TypedHolder.java: the request a click or ping is made for.
package app.events;

public final class RequestInfo {
}
