/*
 * When invoked, passes its bookmark to insertBookmark on the owning adapter's fragment with false
 * as the second argument, then returns Unit.
 */
package app.ui;

import app.store.Bookmark;

public final class HideItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BookmarkAdapter owner;
    public final Bookmark data;

    public HideItemAction(BookmarkAdapter owner, Bookmark data) {
        super(0);
        this.owner = owner;
        this.data = data;
    }

    @java.lang.Override
    public final Object invoke() {
        owner.fragment.insertBookmark(data, false);
        return kotlin.Unit.INSTANCE;
    }
}
