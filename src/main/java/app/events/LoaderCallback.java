// Used by TypedHolder: the callback a ChainedLoader reports to its module through.
package app.events;

/**
 * Only holds the module. It does nothing by itself.
 */
public final class LoaderCallback {
    public final LoaderModule module;

    public LoaderCallback(LoaderModule module) {
        this.module = module;
    }
}
