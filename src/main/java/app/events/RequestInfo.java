// Used by ViewClickHandler and TypedHolder: the request a click or ping is made for.
package app.events;

/**
 * Carries no state. Only its identity marks the request.
 */
public final class RequestInfo {
}
