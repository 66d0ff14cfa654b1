// Used by TypedHolder: the callback of one kind a ChainedHandler reports to its module through.
package app.events;

/**
 * kind tells apart callbacks of the same module. Its values are chosen by the callers.
 */
public final class ModuleCallback {
    public final HandlerModule module;
    public final int kind;

    public ModuleCallback(HandlerModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }
}
