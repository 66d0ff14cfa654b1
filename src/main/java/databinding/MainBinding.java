/*
 * Holds the main screen's views as final fields: the site shortcut buttons, the search field, the
 * web view with its pull-to-refresh wrapper, the link entry area, the header icons and the ad
 * containers. The caller passes all 25 views in a fixed order. The constructor stores each view
 * under its primary name, and most views also under one to four alias names. Because an alias is
 * the same object as its source, a listener, text or visibility set through one name is seen
 * through every other name for that view.
 */
package databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_main: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectMainFragment passes them.
 */
public final class MainBinding {
    /**
     * Root of the screen and the only field with no alias.
     */
    public final ConstraintLayout root;
    public final LinearLayout addNewWebsiteButton;
    public final NestedScrollView mainLayout;
    public final ScrollView twitterLayout;
    public final Button twitterUrlDownlaodButton;
    public final EditText twitterUrlEditText;
    public final FrameLayout admobNativeContainer;
    public final ImageView bookmarkButtonMain;
    public final LinearLayout dailymotionButton;
    public final ImageView download;
    public final LinearLayout facebookButton;
    public final LinearLayout facebookwatchButton;
    public final ConstraintLayout howtoDownloadLayout;
    public final LinearLayout instagramButton;
    public final LinearLayout likeeButton;
    public final ImageView moreOptionButtonMain;
    public final ConstraintLayout parentNativeContainer;
    public final ProgressBar progressBar;
    /**
     * Reachable under four further names: swipeRefresh, webLayout, websiteLayout and
     * videoListView. Stopping the refresh spinner through any of them stops the same
     * SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout pullToRefreshWebsites;
    public final TextView tabsButtonMain;
    public final LinearLayout tiktokButton;
    public final LinearLayout twitterButton;
    /**
     * The search field carries three aliases, searchEditText, searchInput and urlBar, so text read
     * through any of them is the same text.
     */
    public final AppCompatEditText videositeSerachview;
    public final LinearLayout vimeoButton;
    /**
     * webView is this same WebView; navigation through either name shares one history and one
     * loaded page.
     */
    public final WebView webviewWebsites;
    // The same views under the names other callers use.
    public final WebView webView;
    public final AppCompatEditText searchEditText;
    public final AppCompatEditText searchInput;
    public final AppCompatEditText urlBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout webLayout;
    public final SwipeRefreshLayout websiteLayout;
    public final ProgressBar loadingView;
    public final ImageView headerIcon;
    public final TextView tabCount;
    public final ImageView menuButton;
    public final ImageView moreButton;
    public final LinearLayout tabButton;
    public final LinearLayout actionButton;
    public final LinearLayout feedbackButton;
    public final ScrollView overlayLayout;
    public final NestedScrollView homeLayout;
    public final SwipeRefreshLayout videoListView;
    public final ConstraintLayout hotVideoLayout;
    public final LinearLayout googleButton;
    public final ImageView downloadButton;
    public final EditText linkText;

    /**
     * Nine parameters are LinearLayout, three are ImageView and three, including root, are
     * ConstraintLayout. Reordering arguments within one of these type groups still compiles, so
     * the argument order must match the layout's views exactly.
     */
    public MainBinding(ConstraintLayout root, LinearLayout addNewWebsiteButton, NestedScrollView mainLayout, ScrollView twitterLayout, Button twitterUrlDownlaodButton, EditText twitterUrlEditText, FrameLayout admobNativeContainer, ImageView bookmarkButtonMain, LinearLayout dailymotionButton, ImageView download, LinearLayout facebookButton, LinearLayout facebookwatchButton, ConstraintLayout howtoDownloadLayout, LinearLayout instagramButton, LinearLayout likeeButton, ImageView moreOptionButtonMain, ConstraintLayout parentNativeContainer, ProgressBar progressBar, SwipeRefreshLayout pullToRefreshWebsites, TextView tabsButtonMain, LinearLayout tiktokButton, LinearLayout twitterButton, AppCompatEditText videositeSerachview, LinearLayout vimeoButton, WebView webviewWebsites) {
        this.root = root;
        this.addNewWebsiteButton = addNewWebsiteButton;
        this.mainLayout = mainLayout;
        this.twitterLayout = twitterLayout;
        this.twitterUrlDownlaodButton = twitterUrlDownlaodButton;
        this.twitterUrlEditText = twitterUrlEditText;
        this.admobNativeContainer = admobNativeContainer;
        this.bookmarkButtonMain = bookmarkButtonMain;
        this.dailymotionButton = dailymotionButton;
        this.download = download;
        this.facebookButton = facebookButton;
        this.facebookwatchButton = facebookwatchButton;
        this.howtoDownloadLayout = howtoDownloadLayout;
        this.instagramButton = instagramButton;
        this.likeeButton = likeeButton;
        this.moreOptionButtonMain = moreOptionButtonMain;
        this.parentNativeContainer = parentNativeContainer;
        this.progressBar = progressBar;
        this.pullToRefreshWebsites = pullToRefreshWebsites;
        this.tabsButtonMain = tabsButtonMain;
        this.tiktokButton = tiktokButton;
        this.twitterButton = twitterButton;
        this.videositeSerachview = videositeSerachview;
        this.vimeoButton = vimeoButton;
        this.webviewWebsites = webviewWebsites;
        // Aliases start here; each one copies an argument, never another field's later value, so
        // all 20 aliases are set even though the primary fields were assigned just above.
        this.webView = webviewWebsites;
        // Three names for one AppCompatEditText; for example, setting text through urlBar changes
        // what searchEditText.getText() returns.
        this.searchEditText = videositeSerachview;
        this.searchInput = videositeSerachview;
        this.urlBar = videositeSerachview;
        this.swipeRefresh = pullToRefreshWebsites;
        this.webLayout = pullToRefreshWebsites;
        this.websiteLayout = pullToRefreshWebsites;
        this.loadingView = progressBar;
        this.headerIcon = bookmarkButtonMain;
        this.tabCount = tabsButtonMain;
        // menuButton and moreButton both hold moreOptionButtonMain, so the second listener set
        // through either name replaces the first.
        this.menuButton = moreOptionButtonMain;
        this.moreButton = moreOptionButtonMain;
        // tabButton, actionButton and feedbackButton hold the vimeoButton, tiktokButton and
        // twitterButton layouts. A click listener set through an alias replaces one set through
        // the primary name.
        this.tabButton = vimeoButton;
        this.actionButton = tiktokButton;
        this.feedbackButton = twitterButton;
        this.overlayLayout = twitterLayout;
        this.homeLayout = mainLayout;
        this.videoListView = pullToRefreshWebsites;
        this.hotVideoLayout = howtoDownloadLayout;
        // googleButton is the addNewWebsiteButton layout.
        this.googleButton = addNewWebsiteButton;
        this.downloadButton = download;
        // linkText is the plain EditText twitterUrlEditText, not the AppCompatEditText behind the
        // search aliases.
        this.linkText = twitterUrlEditText;
    }
}
