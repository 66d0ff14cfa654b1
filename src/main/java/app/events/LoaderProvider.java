// Used by TypedHolder: gives a loader.
package app.events;

public interface LoaderProvider {
    /**
     * Gives the loader to wrap. Nothing here says whether each call returns a new one.
     */
    Loader getLoader();
}
