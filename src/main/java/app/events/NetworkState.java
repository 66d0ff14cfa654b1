// Missing piece of app/events/ContextProviderFactory.java: the network state handed to each ContextService.
package app.events;

public final class NetworkState {
}
