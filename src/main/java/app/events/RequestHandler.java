// Missing piece of app/events/TypedHolder.java: a request handler, which a ChainedHandler wraps.
package app.events;

public interface RequestHandler {
}
