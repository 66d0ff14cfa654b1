// Used by TypedHolder: a loader, which a ChainedLoader wraps.
package app.events;

/**
 * Declares no methods. It only types what ChainedLoader wraps and LoaderProvider gives.
 */
public interface Loader {
}
