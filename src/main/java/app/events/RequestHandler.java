// Used by TypedHolder: a request handler, which a ChainedHandler wraps.
package app.events;

/**
 * Declares no methods. It only types what a ChainedHandler wraps.
 */
public interface RequestHandler {
}
