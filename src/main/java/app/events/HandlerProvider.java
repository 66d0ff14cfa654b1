// Used by TypedHolder: gives a request handler.
package app.events;

public interface HandlerProvider {
    /**
     * Gives the handler to wrap. Nothing here says whether each call returns a new one.
     */
    RequestHandler getHandler();
}
