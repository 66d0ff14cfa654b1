// Missing piece of app/events/RemoteCallbackHolder.java: a request sent to the remote service.
package app.events;

public final class RemoteRequest {
}
