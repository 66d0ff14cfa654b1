// Used by TypedHolder: the names of a native ad's asset views that take a click.
package app.events;

public final class NativeAssets {
    /**
     * Five names, so the list's count is 5.
     */
    public static final CompactList CLICKABLE_ASSETS = new CompactList("headline", "body", "call_to_action", "icon", "media");
}
