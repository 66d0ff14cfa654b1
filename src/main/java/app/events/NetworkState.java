// Used by ContextProviderFactory: the network state handed to each ContextService.
package app.events;

/**
 * Carries no state. Only its type is passed to each ContextService.
 */
public final class NetworkState {
}
