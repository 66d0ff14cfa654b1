// Missing piece of app/events/TypedHolder.java: gives a request handler.
package app.events;

public interface HandlerProvider {
    RequestHandler getHandler();
}
