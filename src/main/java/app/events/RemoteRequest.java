// Used by RemoteCallbackHolder: a request sent to the remote service.
package app.events;

/**
 * Carries no state. Only its type is passed to submit.
 */
public final class RemoteRequest {
}
