/*
 * One fragment-component type implements FragmentComponent and every fragment injector interface
 * at once. Whichever fragment's Hilt base receives it, the cast to that fragment's own injector
 * succeeds. A fragment whose injector interface is missing from this list would fail that cast
 * with ClassCastException. The two IntroFragmentInjector interfaces share a simple name, which is
 * why both are written fully qualified.
 */
package injection;

import app.downloader.ui.BookmarksFragmentInjector;
import app.downloader.ui.DailymotionPlayerBinder;
import app.downloader.ui.FeedbackFragment_GeneratedInjector;
import app.downloader.ui.HelpFragmentBinder;
import app.downloader.ui.HistoryCallback;
import app.downloader.ui.HomeFragmentBinder;
import app.downloader.ui.PermissionFragmentInjector;
import app.downloader.ui.ProFragmentInjector;
import app.downloader.ui.SelectWebInjector;
import app.downloader.ui.SplashCallback;
import app.downloader.ui.TabsFragmentInjector;
import app.downloader.ui.VideoPlayerFragmentInjector;
import app.downloader.ui.WebViewNotFoundInjector;
import app.mainscreen.FragmentResultCallback;
import app.trending.ui.FragmentInjector;
import app.trending.ui.TrendingInjector;
import app.ui.handlers.DownloadedFragmentInjector;
import app.ui.handlers.DownloadsFragment;
import app.ui.handlers.ProgressFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;


/**
 * The fragment component: what FragmentComponentManager hands each fragment. It serves every
 * injector interface the fragments' Hilt bases cast it to; the inject methods themselves are
 * FragmentViewInjector's.
 */
public abstract class ViewInjector implements FragmentComponent, SplashCallback, BookmarksFragmentInjector,
        DailymotionPlayerBinder, FeedbackFragment_GeneratedInjector, HelpFragmentBinder, HistoryCallback,
        HomeFragmentBinder, app.downloader.ui.IntroFragmentInjector, PermissionFragmentInjector,
        ProFragmentInjector, SelectWebInjector, TabsFragmentInjector, VideoPlayerFragmentInjector,
        WebViewNotFoundInjector, DownloadedFragmentInjector, app.ui.handlers.IntroFragmentInjector,
        ProgressFragmentInjector, FragmentInjector, TrendingInjector, FragmentResultCallback {

    /**
     * Declared directly here rather than through an implemented interface. Concrete subclasses
     * must supply it.
     */
    public abstract void injectDownloadsFragment(DownloadsFragment downloadsFragment);
}
