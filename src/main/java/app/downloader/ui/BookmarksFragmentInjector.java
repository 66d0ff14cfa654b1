/*
 * HiltBookmarksFragmentBase casts its component to this type to inject a BookmarksFragment.
 */
package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;

public interface BookmarksFragmentInjector {
    void injectBookmarksFragment(BookmarksFragment bookmarksFragment);
}
