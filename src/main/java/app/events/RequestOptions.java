// Used by ViewClickHandler: the options of a new request.
package app.events;

/**
 * Carries no state. Only its type is passed to the factory.
 */
public final class RequestOptions {
}
