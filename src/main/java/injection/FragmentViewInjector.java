/*
 * Builds the view binding for every screen fragment hosted by MainActivity and hands it to that
 * fragment, in some cases together with the preferences object from
 * ActivityComponent.providePreferences. Each inject method takes the same path: null-check the
 * module and the activity, inflate the fragment's layout through the activity's LayoutInflater
 * with no parent, then look up each required child id in a fixed order through f_2.a. A running
 * int holds the id being looked up, so the first lookup that returns null drops out of the nested
 * ifs to a NullPointerException naming that id's resource. The binding is assigned only after
 * every lookup has succeeded, so a fragment is never given a partly filled binding by these
 * methods. The two nested helpers forward to ViewBindings.findChildViewById and
 * Intrinsics.checkNotNullParameter.
 */
package injection;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.mainscreen.MainFragment;

import app.trending.ui.TrendingWatchFragment;

import app.ui.handlers.DownloadsFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import modules.ContextModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.activities.MainActivity;
import sdm.video.downloader.allvideodownloader.customviews.VerticalViewPager;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.PermissionFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.ProFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.SelectWebFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.SplashFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;
import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;

import databinding.BookmarksBinding;
import databinding.DailymotionPlayerBinding;
import databinding.DownloadedBinding;
import databinding.DownloadsBinding;
import databinding.FeedbackBinding;
import databinding.FragmentProgressBinding;
import databinding.HelpBinding;
import databinding.HistoryBinding;
import databinding.HomeBinding;
import databinding.IntroBinding;
import databinding.MainBinding;
import databinding.PermissionBinding;
import databinding.ProBinding;
import databinding.SelectWebBinding;
import databinding.SplashBinding;
import databinding.TabsBinding;
import databinding.TrendingBinding;
import databinding.TrendingWatchBinding;
import databinding.VideoPlayerBinding;
import databinding.WebViewNotFoundBinding;

/**
 * Inflates each fragment's layout, binds its required views and fails with the missing view's
 * resource name when one of them is absent.
 */
public final class FragmentViewInjector extends ViewInjector {
    /**
     * Supplies the host activity used for inflation and is the argument to
     * ActivityComponent.providePreferences. Each inject method reads component.activity afresh
     * instead of caching it in the constructor, so every call inflates against whatever activity
     * the component holds at that moment.
     */
    public final ActivityComponent component;
    /**
     * Within this class the module is only read so it can be passed to Objects.requireNonNull at
     * the start of every inject method, which makes each injection fail at once when the injector
     * was built with a null module.
     */
    public final ContextModule module;

    /**
     * Stores both collaborators as given, without checks. A null component only surfaces on the
     * first inject call, as a NullPointerException when component.activity is read; a null module
     * surfaces one step later, at the requireNonNull.
     */
    public FragmentViewInjector(ActivityComponent activityComponent, ContextModule contextModule) {
        this.component = activityComponent;
        this.module = contextModule;
    }

    /**
     * Requires linearLayout and lottieAnimationView to exist, yet SplashBinding receives only the
     * root, so these two checks enforce the layout's shape without keeping either reference. On
     * success the fragment also receives saveValue from the component's preferences.
     */
    @Override
    public final void injectSplashFragment(SplashFragment splashFragment) {
        // The module is copied to a local only for the null check below. The activity is read once
        // so that the very instance that passes the parameter check is the one used for inflation.
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        // Runs before the activity check, so when both the module and the activity are null the
        // failure reported is the module's.
        Objects.requireNonNull(contextModule);
        // The check goes through t_2.j with the label "context", so a null activity fails with
        // that parameter name in the message instead of failing anonymously inside
        // getLayoutInflater on the next line.
        t_2.j(activity, "context");
        // The cast means a host activity of any other class throws ClassCastException here. With a
        // null parent and attachToRoot false, inflate returns the layout's own root, detached, and
        // no LayoutParams are generated from the root's layout attributes because there is no
        // parent to create them.
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_splash, ((ViewGroup) null), false);
        // i always holds the id of the lookup in progress: each step assigns it before looking up,
        // so when a check fails i is exactly the id that came back null. Example: a layout with
        // linearLayout but no lottieAnimationView leaves i at R.id.lottieAnimationView, and the
        // message names that resource.
        int i = R.id.linearLayout;
        // f_2.a searches only the root's descendants, so an id placed on the root view itself
        // would not be found and would be reported as missing.
        if (((LinearLayout) f_2.a(inflate, R.id.linearLayout)) != null) {
            i = R.id.lottieAnimationView;
            if (((LottieAnimationView) f_2.a(inflate, R.id.lottieAnimationView)) != null) {
                // The root is cast to ConstraintLayout only at this point, after every check has
                // passed; a layout whose root is another class throws ClassCastException here
                // rather than the missing-view message.
                splashFragment.splashBinding = new SplashBinding((ConstraintLayout) inflate);
                // Assigned after the binding, so if providePreferences throws, the fragment is
                // left holding the new binding but no saveValue.
                splashFragment.saveValue = ActivityComponent.providePreferences(this.component);
                return;
            }
        }
        // Reached only by falling out of the nested ifs. getResourceName turns the numeric id into
        // its full package:type/name form, so the message reads as the id's resource name rather
        // than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Seven lookups. The tab layout, the view pager, the FrameLayout container and the inner
     * ConstraintLayout container are passed to DownloadsBinding; downloadHeaderTitle, loading_ad
     * and mainToolbarDownload only have to exist. This fragment is given no preferences.
     */
    @Override
    public final void injectDownloadsFragment(DownloadsFragment downloadsFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_downloads, ((ViewGroup) null), false);
        // Lookups run in the order written, so when several views are missing only the first of
        // them in this order is reported; correcting it may expose the next one on the following
        // run.
        int i = R.id.DownloadTabLayout;
        // Casting the result to TabLayout means a view of another class under this id throws
        // ClassCastException instead of producing the missing-view message; only a null result is
        // treated as missing.
        TabLayout tabLayout = (TabLayout) f_2.a(inflate, R.id.DownloadTabLayout);
        if (tabLayout != null) {
            i = R.id.Download_viewpager;
            ViewPager viewPager = (ViewPager) f_2.a(inflate, R.id.Download_viewpager);
            if (viewPager != null) {
                i = R.id.admob_native_container_ownload;
                FrameLayout frameLayout = (FrameLayout) f_2.a(inflate, R.id.admob_native_container_ownload);
                if (frameLayout != null) {
                    i = R.id.downloadHeaderTitle;
                    // The header title is cast and null-checked but its reference is dropped, so
                    // renaming or removing it in the layout still breaks injection even though the
                    // binding never uses it.
                    if (((TextView) f_2.a(inflate, R.id.downloadHeaderTitle)) != null) {
                        i = R.id.loading_ad;
                        if (((TextView) f_2.a(inflate, R.id.loading_ad)) != null) {
                            i = R.id.mainToolbarDownload;
                            // mainToolbarDownload is the last presence-only check; the
                            // ConstraintLayout container after it is the final lookup and the only
                            // one between this check and building the binding.
                            if (((LinearLayout) f_2.a(inflate, R.id.mainToolbarDownload)) != null) {
                                i = R.id.native_container_Download;
                                ConstraintLayout constraintLayout = (ConstraintLayout) f_2.a(inflate,
                                        R.id.native_container_Download);
                                if (constraintLayout != null) {
                                    // The root and the last argument are both ConstraintLayout, so
                                    // the compiler would not catch those two swapped; the argument
                                    // order has to follow DownloadsBinding's constructor.
                                    downloadsFragment.binding = new DownloadsBinding((ConstraintLayout) inflate,
                                            tabLayout, viewPager, frameLayout, constraintLayout);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each of the seven failed-lookup paths lands here with i still holding the id that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Nine lookups. guideline5, imageView, linearLayout11, linearLayout8 and textView4 only have
     * to exist; premium_later, premiumokButton, priceTextview and pro_cancel are kept and passed
     * to ProBinding with the root. saveValue is assigned after the binding.
     */
    @Override
    public final void injectProFragment(ProFragment proFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_pro, ((ViewGroup) null), false);
        int i = R.id.guideline5;
        // Guideline is a View subclass, so it is found by the same descendant search; the check
        // enforces that the layout still contains it even though nothing here keeps it.
        if (((Guideline) f_2.a(inflate, R.id.guideline5)) != null) {
            i = R.id.imageView;
            if (((ImageView) f_2.a(inflate, R.id.imageView)) != null) {
                i = R.id.linearLayout11;
                if (((LinearLayout) f_2.a(inflate, R.id.linearLayout11)) != null) {
                    i = R.id.linearLayout8;
                    if (((LinearLayout) f_2.a(inflate, R.id.linearLayout8)) != null) {
                        i = R.id.premium_later;
                        // premium_later and priceTextview are both TextView and reach ProBinding
                        // in that order, around the button; since they share a type, a swapped
                        // pair would compile and bind each view to the other's field.
                        TextView textView = (TextView) f_2.a(inflate, R.id.premium_later);
                        if (textView != null) {
                            i = R.id.premiumokButton;
                            Button button = (Button) f_2.a(inflate, R.id.premiumokButton);
                            if (button != null) {
                                i = R.id.priceTextview;
                                TextView textView2 = (TextView) f_2.a(inflate, R.id.priceTextview);
                                if (textView2 != null) {
                                    i = R.id.pro_cancel;
                                    // pro_cancel is the last kept view; textView4 after it is
                                    // checked only, so a layout missing textView4 aborts injection
                                    // even though every kept view was found.
                                    ImageView imageView = (ImageView) f_2.a(inflate, R.id.pro_cancel);
                                    if (imageView != null) {
                                        i = R.id.textView4;
                                        if (((TextView) f_2.a(inflate, R.id.textView4)) != null) {
                                            // Built only after textView4, the final presence
                                            // check, passes; the root is cast to ConstraintLayout
                                            // here, so a root of another class fails at this
                                            // point.
                                            proFragment.binding = new ProBinding((ConstraintLayout) inflate, textView,
                                                    button, textView2, imageView);
                                            // Set after the binding, so a failure inside
                                            // providePreferences leaves this fragment with a
                                            // binding and without saveValue.
                                            proFragment.saveValue = ActivityComponent.providePreferences(this.component);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first of the nine ids that was not found, in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Eight lookups. History_header and loading_ad only have to exist; the other six (the
     * empty-state LinearLayout, the RecyclerView, the FrameLayout container, the delete-all image,
     * the header text and the inner ConstraintLayout) go into HistoryBinding with the root. No
     * preferences are assigned.
     */
    @Override
    public final void injectHistoryFragment(HistoryFragment historyFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_history, ((ViewGroup) null), false);
        int i = R.id.History_header;
        // History_header is cast to the androidx CardView; a MaterialCardView in the layout would
        // also pass, since MaterialCardView extends CardView.
        if (((CardView) f_2.a(inflate, R.id.History_header)) != null) {
            i = R.id.History_no_history;
            LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.History_no_history);
            if (linearLayout != null) {
                i = R.id.History_videos_recyclerview;
                RecyclerView recyclerView = (RecyclerView) f_2.a(inflate, R.id.History_videos_recyclerview);
                if (recyclerView != null) {
                    i = R.id.admob_native_container_History;
                    FrameLayout frameLayout = (FrameLayout) f_2.a(inflate, R.id.admob_native_container_History);
                    if (frameLayout != null) {
                        i = R.id.deleteallHisotry;
                        // The id is used exactly as spelled here; the layout must declare this
                        // same id name or the lookup returns null and injection stops with this id
                        // in the message.
                        ImageView imageView = (ImageView) f_2.a(inflate, R.id.deleteallHisotry);
                        if (imageView != null) {
                            i = R.id.header;
                            TextView textView = (TextView) f_2.a(inflate, R.id.header);
                            if (textView != null) {
                                i = R.id.loading_ad;
                                if (((TextView) f_2.a(inflate, R.id.loading_ad)) != null) {
                                    // The root is cast between two lookups, but the cast depends
                                    // on none of them; a root of another class throws
                                    // ClassCastException here, after the first seven checks have
                                    // already passed.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    i = R.id.native_container_History;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) f_2.a(inflate,
                                            R.id.native_container_History);
                                    if (constraintLayout2 != null) {
                                        // HistoryBinding receives the RecyclerView before the
                                        // FrameLayout, while BookmarksBinding, built later in this
                                        // class, takes them in the opposite order; each call has
                                        // to follow its own constructor. The root and the last
                                        // argument are both ConstraintLayout, so swapping them
                                        // would compile.
                                        historyFragment.binding = new HistoryBinding(constraintLayout,
                                                linearLayout, recyclerView, frameLayout, imageView, textView,
                                                constraintLayout2);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup among the eight ends here, and getResourceName reports the id stored
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Five lookups. download_video_thumbnail only has to exist; the install and close buttons, the
     * textview and the cancel image go into WebViewNotFoundBinding with the root. saveValue is
     * assigned afterwards.
     */
    @Override
    public final void injectWebViewNotFoundFragment(WebViewNotFoundFragment webViewNotFoundFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_web_view_not_found,
                        ((ViewGroup) null), false);
        int i = R.id.InstallButton;
        // InstallButton and closeAppButton are both Button and are passed in this lookup order;
        // the compiler cannot tell them apart, so this order alone decides which binding field
        // each button fills.
        Button button = (Button) f_2.a(inflate, R.id.InstallButton);
        if (button != null) {
            i = R.id.closeAppButton;
            Button button2 = (Button) f_2.a(inflate, R.id.closeAppButton);
            if (button2 != null) {
                i = R.id.download_video_thumbnail;
                // The thumbnail image is checked for presence and type only; its reference is not
                // stored in the binding.
                if (((ImageView) f_2.a(inflate, R.id.download_video_thumbnail)) != null) {
                    i = R.id.textview;
                    TextView textView = (TextView) f_2.a(inflate, R.id.textview);
                    if (textView != null) {
                        i = R.id.webViewNotFoundCancel;
                        ImageView imageView = (ImageView) f_2.a(inflate, R.id.webViewNotFoundCancel);
                        if (imageView != null) {
                            webViewNotFoundFragment.binding = new WebViewNotFoundBinding((ConstraintLayout) inflate,
                                    button, button2, textView, imageView);
                            // Assigned after the binding; any failed lookup throws before this
                            // line, so saveValue is never set unless the binding is.
                            webViewNotFoundFragment.saveValue = ActivityComponent.providePreferences(this.component);
                            return;
                        }
                    }
                }
            }
        }
        // i holds whichever of the five ids failed, in the order they were looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Twelve lookups. linearLayout, linearLayout10, linearLayout9 and videoViewcontainer only have
     * to exist; the other eight, among them the Lottie download animation and the player view, go
     * into TrendingWatchBinding with the root. This fragment is given no preferences.
     */
    @Override
    public final void injectTrendingWatchFragment(TrendingWatchFragment trendingWatchFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_trending_watch,
                        ((ViewGroup) null), false);
        int i = R.id.Comments;
        TextView textView = (TextView) f_2.a(inflate, R.id.Comments);
        if (textView != null) {
            i = R.id.downlaodButton;
            // The view under downlaodButton is a LottieAnimationView, not a Button; the cast
            // requires the layout to declare that class or a subclass of it under this id.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) f_2.a(inflate,
                    R.id.downlaodButton);
            if (lottieAnimationView != null) {
                i = R.id.linearLayout;
                // linearLayout is the same id the splash screen checks; ids are shared across
                // layouts, and each inject method searches only the layout it inflated, so the two
                // checks do not interfere.
                if (((LinearLayout) f_2.a(inflate, R.id.linearLayout)) != null) {
                    i = R.id.linearLayout10;
                    if (((LinearLayout) f_2.a(inflate, R.id.linearLayout10)) != null) {
                        i = R.id.linearLayout9;
                        if (((LinearLayout) f_2.a(inflate, R.id.linearLayout9)) != null) {
                            i = R.id.playPauseButton;
                            ImageView imageView = (ImageView) f_2.a(inflate, R.id.playPauseButton);
                            if (imageView != null) {
                                i = R.id.share;
                                LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.share);
                                if (linearLayout != null) {
                                    i = R.id.upVote;
                                    TextView textView2 = (TextView) f_2.a(inflate, R.id.upVote);
                                    if (textView2 != null) {
                                        i = R.id.videoTitle;
                                        TextView textView3 = (TextView) f_2.a(inflate, R.id.videoTitle);
                                        if (textView3 != null) {
                                            // f_2.a searches all descendants of the root, so
                                            // videoview is found whether or not it sits inside
                                            // videoViewcontainer; this check only enforces that
                                            // the container exists.
                                            i = R.id.videoViewcontainer;
                                            if (((RelativeLayout) f_2.a(inflate, R.id.videoViewcontainer)) != null) {
                                                i = R.id.videodescription;
                                                TextView textView4 = (TextView) f_2.a(inflate, R.id.videodescription);
                                                if (textView4 != null) {
                                                    i = R.id.videoview;
                                                    // Here videoview is cast to ExoPlayer's PlayerView,
                                                    // while the video player screen casts its own
                                                    // videoview to the platform VideoView; the same id
                                                    // carries a different class in each layout, and each
                                                    // cast must match its own layout.
                                                    PlayerView playerView = (PlayerView) f_2.a(inflate, R.id.videoview);
                                                    if (playerView != null) {
                                                        // Four TextViews are passed (Comments, upVote,
                                                        // videoTitle, videodescription) in lookup order; the
                                                        // compiler cannot tell them apart, so this order has
                                                        // to match TrendingWatchBinding's parameters.
                                                        trendingWatchFragment.binding = new TrendingWatchBinding((ConstraintLayout) inflate, textView, lottieAnimationView, imageView, linearLayout, textView2, textView3, textView4, playerView);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the twelve failed checks; the deepest case is a missing videoview,
        // reported only after all other eleven lookups succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Eight lookups, all of them kept: the FrameLayout container, the retry button, loading_ad,
     * the loading animation, the inner ConstraintLayout container, the no-internet layout, the
     * title and the vertical pager go into TrendingBinding in that order. No preferences are
     * assigned.
     */
    @Override
    public final void injectTrendingFragment(TrendingFragment trendingFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_trending, ((ViewGroup) null), false);
        int i = R.id.admob_native_container_shots;
        FrameLayout frameLayout = (FrameLayout) f_2.a(inflate, R.id.admob_native_container_shots);
        if (frameLayout != null) {
            i = R.id.internetRetry;
            Button button = (Button) f_2.a(inflate, R.id.internetRetry);
            if (button != null) {
                i = R.id.loading_ad;
                // Of the screens that look up loading_ad, this is the only one that keeps it and
                // passes it to its binding; the others check it for presence only.
                TextView textView = (TextView) f_2.a(inflate, R.id.loading_ad);
                if (textView != null) {
                    i = R.id.loadingTrendingAnim;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) f_2.a(inflate,
                            R.id.loadingTrendingAnim);
                    if (lottieAnimationView != null) {
                        i = R.id.native_container_shots;
                        ConstraintLayout constraintLayout = (ConstraintLayout) f_2.a(inflate,
                                R.id.native_container_shots);
                        if (constraintLayout != null) {
                            i = R.id.noInternet;
                            LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.noInternet);
                            if (linearLayout != null) {
                                i = R.id.title;
                                TextView textView2 = (TextView) f_2.a(inflate, R.id.title);
                                if (textView2 != null) {
                                    i = R.id.viewPager;
                                    // R.id.viewPager is also looked up by the intro screen, where
                                    // it is cast to ViewPager; here the cast is to
                                    // VerticalViewPager, so this layout must declare that class
                                    // under the id.
                                    VerticalViewPager verticalViewPager = (VerticalViewPager) f_2.a(inflate,
                                            R.id.viewPager);
                                    if (verticalViewPager != null) {
                                        // TrendingBinding takes two TextViews (loading_ad, then
                                        // title) and two ConstraintLayouts (the root, then the
                                        // inner container); swapping either pair would compile, so
                                        // argument order has to follow the constructor.
                                        trendingFragment.binding = new TrendingBinding((ConstraintLayout) inflate,
                                                frameLayout, button, textView, lottieAnimationView, constraintLayout,
                                                linearLayout, textView2, verticalViewPager);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first of the eight ids that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Seven lookups. buttonLayout and loading_ad only have to exist; the add-tab text, the
     * FrameLayout container, the tab list, the inner ConstraintLayout container and the side-menu
     * image go into TabsBinding with the root. No preferences are assigned.
     */
    @Override
    public final void injectTabsFragment(TabsFragment tabsFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_tabs, ((ViewGroup) null),
                        false);
        int i = R.id.addnewTab;
        // addnewTab is cast to TextView; a Button in the layout would also pass, since Button
        // extends TextView.
        TextView textView = (TextView) f_2.a(inflate, R.id.addnewTab);
        if (textView != null) {
            i = R.id.admob_native_container_Tabs;
            FrameLayout frameLayout = (FrameLayout) f_2.a(inflate, R.id.admob_native_container_Tabs);
            if (frameLayout != null) {
                i = R.id.allTabReyclerView;
                // The id is used exactly as spelled; renaming it in the layout alone makes this
                // lookup return null.
                RecyclerView recyclerView = (RecyclerView) f_2.a(inflate, R.id.allTabReyclerView);
                if (recyclerView != null) {
                    i = R.id.buttonLayout;
                    if (((LinearLayout) f_2.a(inflate, R.id.buttonLayout)) != null) {
                        i = R.id.loading_ad;
                        if (((TextView) f_2.a(inflate, R.id.loading_ad)) != null) {
                            // The root is cast before native_container_Tabs is looked up; it is
                            // the first of the two ConstraintLayouts passed to TabsBinding, and
                            // the two could be swapped without a compile error.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            i = R.id.native_container_Tabs;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) f_2.a(inflate,
                                    R.id.native_container_Tabs);
                            if (constraintLayout2 != null) {
                                i = R.id.tabs_sidemenu_button;
                                ImageView imageView = (ImageView) f_2.a(inflate, R.id.tabs_sidemenu_button);
                                if (imageView != null) {
                                    tabsFragment.binding = new TabsBinding(constraintLayout,
                                            textView, frameLayout, recyclerView, constraintLayout2, imageView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // All seven failure paths converge here with i still holding the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Twenty-six lookups. Only twelve are kept for SelectWebBinding: the FrameLayout container,
     * the nine cb-prefixed CheckBoxes, ivDone and the parent ConstraintLayout container. The other
     * fourteen, the remaining iv-prefixed images, the toolbar, loading_ad, the scroll view and two
     * text views, only have to exist. saveValue is assigned after the binding.
     */
    @Override
    public final void injectSelectWebFragment(SelectWebFragment selectWebFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_select_web,
                        ((ViewGroup) null), false);
        int i = R.id.admob_native_container;
        FrameLayout frameLayout = (FrameLayout) f_2.a(inflate, R.id.admob_native_container);
        if (frameLayout != null) {
            i = R.id.cbDailMotion;
            // The nine CheckBoxes are looked up one after another and passed to the binding in
            // this exact order; since they share a type, the compiler cannot catch two of them
            // swapped, and each would then drive the other's field.
            CheckBox checkBox = (CheckBox) f_2.a(inflate, R.id.cbDailMotion);
            if (checkBox != null) {
                i = R.id.cbFBWatch;
                CheckBox checkBox2 = (CheckBox) f_2.a(inflate, R.id.cbFBWatch);
                if (checkBox2 != null) {
                    i = R.id.cbFaceBook;
                    CheckBox checkBox3 = (CheckBox) f_2.a(inflate, R.id.cbFaceBook);
                    if (checkBox3 != null) {
                        i = R.id.cbGoogle;
                        CheckBox checkBox4 = (CheckBox) f_2.a(inflate, R.id.cbGoogle);
                        if (checkBox4 != null) {
                            i = R.id.cbInstagram;
                            CheckBox checkBox5 = (CheckBox) f_2.a(inflate, R.id.cbInstagram);
                            if (checkBox5 != null) {
                                i = R.id.cbLikee;
                                CheckBox checkBox6 = (CheckBox) f_2.a(inflate, R.id.cbLikee);
                                if (checkBox6 != null) {
                                    i = R.id.cbTiktok;
                                    CheckBox checkBox7 = (CheckBox) f_2.a(inflate, R.id.cbTiktok);
                                    if (checkBox7 != null) {
                                        i = R.id.cbTwitter;
                                        CheckBox checkBox8 = (CheckBox) f_2.a(inflate, R.id.cbTwitter);
                                        if (checkBox8 != null) {
                                            i = R.id.cbVimeo;
                                            CheckBox checkBox9 = (CheckBox) f_2.a(inflate, R.id.cbVimeo);
                                            if (checkBox9 != null) {
                                                i = R.id.ivDailMotion;
                                                if (((ImageView) f_2.a(inflate, R.id.ivDailMotion)) != null) {
                                                    i = R.id.ivDone;
                                                    // Among the iv-prefixed ids, ivDone is the one kept
                                                    // and it is cast to TextView, not ImageView; the
                                                    // layout must declare a TextView or subclass under
                                                    // this id.
                                                    TextView textView = (TextView) f_2.a(inflate, R.id.ivDone);
                                                    if (textView != null) {
                                                        i = R.id.ivFBWatch;
                                                        if (((ImageView) f_2.a(inflate, R.id.ivFBWatch)) != null) {
                                                            i = R.id.ivFb;
                                                            if (((ImageView) f_2.a(inflate, R.id.ivFb)) != null) {
                                                                i = R.id.ivGoogle;
                                                                if (((ImageView) f_2.a(inflate,
                                                                        R.id.ivGoogle)) != null) {
                                                                    i = R.id.ivInsta;
                                                                    if (((ImageView) f_2.a(inflate,
                                                                            R.id.ivInsta)) != null) {
                                                                        i = R.id.ivLikee;
                                                                        if (((ImageView) f_2.a(inflate,
                                                                                R.id.ivLikee)) != null) {
                                                                            i = R.id.ivTiktok;
                                                                            if (((ImageView) f_2.a(inflate,
                                                                                    R.id.ivTiktok)) != null) {
                                                                                i = R.id.ivTwitter;
                                                                                if (((ImageView) f_2.a(inflate,
                                                                                        R.id.ivTwitter)) != null) {
                                                                                    i = R.id.ivVimeo;
                                                                                    if (((ImageView) f_2.a(inflate,
                                                                                            R.id.ivVimeo)) != null) {
                                                                                        i = R.id.linearToolBar;
                                                                                        if (((LinearLayout) f_2.a(inflate,
                                                                                                R.id.linearToolBar)) != null) {
                                                                                            // loading_ad is looked up here only as a presence
                                                                                            // check; the same id is kept by the trending screen,
                                                                                            // but each method searches only its own inflated
                                                                                            // layout.
                                                                                            i = R.id.loading_ad;
                                                                                            if (((TextView) f_2.a(inflate,
                                                                                                    R.id.loading_ad)) != null) {
                                                                                                i = R.id.parent_native_container;
                                                                                                // parent_native_container is also required by the
                                                                                                // main screen; in both layouts it must be a
                                                                                                // ConstraintLayout, and in both it is passed to the
                                                                                                // binding.
                                                                                                ConstraintLayout constraintLayout =
                                                                                                        (ConstraintLayout) f_2.a(inflate,
                                                                                                                R.id.parent_native_container);
                                                                                                if (constraintLayout != null) {
                                                                                                    i = R.id.scrollViewSelect;
                                                                                                    // A platform ScrollView is expected under
                                                                                                    // scrollViewSelect; a NestedScrollView would fail
                                                                                                    // this cast, since the two classes are unrelated.
                                                                                                    if (((ScrollView) f_2.a(inflate,
                                                                                                            R.id.scrollViewSelect)) != null) {
                                                                                                        i = R.id.tvWebName;
                                                                                                        if (((TextView) f_2.a(inflate,
                                                                                                                R.id.tvWebName)) != null) {
                                                                                                            i = R.id.tvtitle;
                                                                                                            if (((TextView) f_2.a(inflate,
                                                                                                                    R.id.tvtitle)) != null) {
                                                                                                                // Built only after tvtitle, the twenty-sixth and
                                                                                                                // last check, passes; the root is cast to
                                                                                                                // ConstraintLayout only at this point.
                                                                                                                selectWebFragment.binding = new SelectWebBinding((ConstraintLayout) inflate,

                                                                                                                        frameLayout,
                                                                                                                        checkBox,
                                                                                                                        checkBox2,
                                                                                                                        checkBox3,
                                                                                                                        checkBox4,
                                                                                                                        checkBox5,
                                                                                                                        checkBox6,
                                                                                                                        checkBox7,
                                                                                                                        checkBox8,
                                                                                                                        checkBox9,
                                                                                                                        textView, constraintLayout);
                                                                                                                // Assigned after the binding, so saveValue is
                                                                                                                // present only when every one of the twenty-six
                                                                                                                // lookups has succeeded.
                                                                                                                selectWebFragment.saveValue = ActivityComponent.providePreferences(this.component);
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any of the twenty-six failed checks ends here; because lookups stop at the first null,
        // the message never lists more than one missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Twelve lookups. videoViewcontainer only has to exist; the other eleven, the data image,
     * current and total time texts, pause and rotation images, the SeekBar, the progress layout,
     * textView2, the header layout, the back image and the VideoView, go into VideoPlayerBinding
     * with the root. saveValue is assigned afterwards.
     */
    @Override
    public final void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_video_player,
                        ((ViewGroup) null), false);
        int i = R.id.DataImageView;
        ImageView imageView = (ImageView) f_2.a(inflate, R.id.DataImageView);
        if (imageView != null) {
            i = R.id.current;
            TextView textView = (TextView) f_2.a(inflate, R.id.current);
            if (textView != null) {
                i = R.id.pause;
                ImageView imageView2 = (ImageView) f_2.a(inflate, R.id.pause);
                if (imageView2 != null) {
                    // The root is cast after three lookups, but the cast depends on none of them;
                    // a root of another class throws ClassCastException here.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.screen_rotation;
                    ImageView imageView3 = (ImageView) f_2.a(inflate, R.id.screen_rotation);
                    if (imageView3 != null) {
                        i = R.id.seekbar;
                        // The SeekBar is the only one of its type here, so the compiler checks its
                        // place in the binding call; the surrounding ImageViews and TextViews are
                        // not protected that way.
                        SeekBar seekBar = (SeekBar) f_2.a(inflate, R.id.seekbar);
                        if (seekBar != null) {
                            i = R.id.showProgress;
                            LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.showProgress);
                            if (linearLayout != null) {
                                // textView2 is kept here, whereas the permission screen checks an
                                // id of the same name for presence only; each lookup applies to
                                // its own inflated layout.
                                i = R.id.textView2;
                                TextView textView2 = (TextView) f_2.a(inflate, R.id.textView2);
                                if (textView2 != null) {
                                    i = R.id.total;
                                    TextView textView3 = (TextView) f_2.a(inflate, R.id.total);
                                    if (textView3 != null) {
                                        i = R.id.videoPlayerHeaderLayout;
                                        LinearLayout linearLayout2 = (LinearLayout) f_2.a(inflate,
                                                R.id.videoPlayerHeaderLayout);
                                        if (linearLayout2 != null) {
                                            i = R.id.videoViewcontainer;
                                            // f_2.a searches all descendants, so videoview is
                                            // found whether or not it sits inside this container;
                                            // this check only enforces that the container exists.
                                            if (((RelativeLayout) f_2.a(inflate, R.id.videoViewcontainer)) != null) {
                                                i = R.id.videos_back;
                                                ImageView imageView4 = (ImageView) f_2.a(inflate, R.id.videos_back);
                                                if (imageView4 != null) {
                                                    i = R.id.videoview;
                                                    // videoview is cast to the platform VideoView here,
                                                    // unlike the trending watch screen, which casts the
                                                    // same id name to PlayerView; each layout must
                                                    // declare the class its own injector expects.
                                                    VideoView videoView = (VideoView) f_2.a(inflate, R.id.videoview);
                                                    if (videoView != null) {
                                                        // The binding takes four ImageViews, three TextViews
                                                        // and two LinearLayouts in lookup order; same-typed
                                                        // arguments cannot be told apart by the compiler, so
                                                        // this order has to follow VideoPlayerBinding's
                                                        // constructor.
                                                        videoPlayerFragment.binding = new VideoPlayerBinding(constraintLayout,
                                                                imageView, textView, imageView2, imageView3,
                                                                seekBar, linearLayout, textView2, textView3,
                                                                linearLayout2, imageView4, videoView);
                                                        // Set after the binding, so saveValue is never
                                                        // stored unless all twelve lookups succeeded.
                                                        videoPlayerFragment.saveValue = ActivityComponent.providePreferences(this.component);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the first of the twelve ids, in lookup order, whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Seven lookups, all kept: two MaterialCardViews with their thumbnails, the RecyclerView, the
     * ProgressBar and the no-download layout go into DownloadedBinding with the root.
     */
    @Override
    public final void injectDownloadedFragment(DownloadedFragment downloadedFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_downloaded,
                        ((ViewGroup) null), false);
        int i = R.id.DownlaodedCard1;
        // The two cards and their thumbnails alternate card, image, card, image, both here and in
        // the binding call; the two cards share a type, as do the two images, so a swap within
        // either pair would still compile.
        MaterialCardView materialCardView = (MaterialCardView) f_2.a(inflate, R.id.DownlaodedCard1);
        if (materialCardView != null) {
            i = R.id.DownlaodedCard1_video_thumbnail;
            ImageView imageView = (ImageView) f_2.a(inflate, R.id.DownlaodedCard1_video_thumbnail);
            if (imageView != null) {
                i = R.id.DownlaodedCard2;
                MaterialCardView materialCardView2 = (MaterialCardView) f_2.a(inflate, R.id.DownlaodedCard2);
                if (materialCardView2 != null) {
                    i = R.id.DownlaodedCard2_video_thumbnail;
                    ImageView imageView2 = (ImageView) f_2.a(inflate, R.id.DownlaodedCard2_video_thumbnail);
                    if (imageView2 != null) {
                        i = R.id.downloaded_recyclerview;
                        // The RecyclerView, the ProgressBar and the no-download layout follow in
                        // that order; the progress screen passes its ProgressBar and empty-state
                        // layout in the reverse order, matching its own binding's constructor.
                        RecyclerView recyclerView = (RecyclerView) f_2.a(inflate, R.id.downloaded_recyclerview);
                        if (recyclerView != null) {
                            i = R.id.downloaded_video_loading_progressbar;
                            ProgressBar progressBar = (ProgressBar) f_2.a(inflate, R.id.downloaded_video_loading_progressbar);
                            if (progressBar != null) {
                                i = R.id.no_download_found_layout;
                                LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.no_download_found_layout);
                                if (linearLayout != null) {
                                    // Built only once no_download_found_layout, the last lookup,
                                    // is found; the root cast happens here, after all seven
                                    // checks.
                                    downloadedFragment.binding = new DownloadedBinding((ConstraintLayout) inflate,
                                            materialCardView, imageView, materialCardView2, imageView2,
                                            recyclerView, progressBar, linearLayout);
                                    ActivityComponent.providePreferences(this.component);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first of the seven ids that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Two lookups, both kept: the BottomNavigationView and the FrameLayout container go into
     * HomeBinding with the root. No preferences are assigned.
     */
    @Override
    public final void injectHomeFragment(HomeFragment homeFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_home, ((ViewGroup) null),
                false);
        int i = R.id.bottomnavigation;
        // BottomNavigationView comes from the Material library; the layout must declare that class
        // or a subclass under this id, or the cast throws ClassCastException.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) f_2.a(inflate,
                R.id.bottomnavigation);
        if (bottomNavigationView != null) {
            i = R.id.container;
            // The container FrameLayout is the second and final lookup, so a layout missing only
            // this view reports R.id.container.
            FrameLayout frameLayout = (FrameLayout) f_2.a(inflate, R.id.container);
            if (frameLayout != null) {
                // Built only after both lookups succeed; the root cast to ConstraintLayout happens
                // here.
                homeFragment.binding = new HomeBinding((ConstraintLayout) inflate, bottomNavigationView, frameLayout);
                return;
            }
        }
        // i is either R.id.bottomnavigation or R.id.container, whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Six lookups. guideline4 and proceedLayoutHelp only have to exist; the dots layout, the
     * proceed button, the skip text and the ViewPager go into HelpBinding with the root. The
     * layout mirrors the intro screen's, with Help-suffixed ids apart from the shared guideline4.
     */
    @Override
    public final void injectHelpFragment(HelpFragment helpFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_help, ((ViewGroup) null),
                false);
        int i = R.id.dotsHelp;
        LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.dotsHelp);
        if (linearLayout != null) {
            i = R.id.guideline4;
            // guideline4 is also required by the intro screen; the id is shared across layouts,
            // and each check applies only to the layout inflated in this method.
            if (((Guideline) f_2.a(inflate, R.id.guideline4)) != null) {
                i = R.id.proceedButtonHelp;
                Button button = (Button) f_2.a(inflate, R.id.proceedButtonHelp);
                if (button != null) {
                    i = R.id.proceedLayoutHelp;
                    if (((LinearLayout) f_2.a(inflate, R.id.proceedLayoutHelp)) != null) {
                        i = R.id.skipButtonHelp;
                        // The skip control is cast to TextView, so it may be a Button in the
                        // layout, since Button extends TextView.
                        TextView textView = (TextView) f_2.a(inflate, R.id.skipButtonHelp);
                        if (textView != null) {
                            i = R.id.viewPagerHelp;
                            ViewPager viewPager = (ViewPager) f_2.a(inflate, R.id.viewPagerHelp);
                            if (viewPager != null) {
                                // Built only after the ViewPager, the sixth and final lookup, is
                                // found.
                                helpFragment.binding = new HelpBinding((ConstraintLayout) inflate, linearLayout,
                                        button, textView, viewPager);
                                ActivityComponent.providePreferences(this.component);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // i holds the first of the six ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Sixteen lookups. linearLayout3 to linearLayout6 only have to exist; the nine CheckBoxes
     * check1 to check9, the back image, the send button and the text field go into FeedbackBinding
     * with the root. No preferences are assigned.
     */
    @Override
    public final void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_feedback, ((ViewGroup) null),
                        false);
        int i = R.id.check1;
        // check1 to check9 are looked up in numeric order and passed to the binding in the same
        // order; swapping two would compile, since they share a type.
        CheckBox checkBox = (CheckBox) f_2.a(inflate, R.id.check1);
        if (checkBox != null) {
            i = R.id.check2;
            CheckBox checkBox2 = (CheckBox) f_2.a(inflate, R.id.check2);
            if (checkBox2 != null) {
                i = R.id.check3;
                CheckBox checkBox3 = (CheckBox) f_2.a(inflate, R.id.check3);
                if (checkBox3 != null) {
                    i = R.id.check4;
                    CheckBox checkBox4 = (CheckBox) f_2.a(inflate, R.id.check4);
                    if (checkBox4 != null) {
                        i = R.id.check5;
                        CheckBox checkBox5 = (CheckBox) f_2.a(inflate, R.id.check5);
                        if (checkBox5 != null) {
                            i = R.id.check6;
                            CheckBox checkBox6 = (CheckBox) f_2.a(inflate, R.id.check6);
                            if (checkBox6 != null) {
                                i = R.id.check7;
                                CheckBox checkBox7 = (CheckBox) f_2.a(inflate, R.id.check7);
                                if (checkBox7 != null) {
                                    i = R.id.check8;
                                    CheckBox checkBox8 = (CheckBox) f_2.a(inflate, R.id.check8);
                                    if (checkBox8 != null) {
                                        i = R.id.check9;
                                        CheckBox checkBox9 = (CheckBox) f_2.a(inflate, R.id.check9);
                                        if (checkBox9 != null) {
                                            i = R.id.feedbackBackButton;
                                            ImageView imageView = (ImageView) f_2.a(inflate, R.id.feedbackBackButton);
                                            if (imageView != null) {
                                                i = R.id.feedback_send_button;
                                                Button button = (Button) f_2.a(inflate, R.id.feedback_send_button);
                                                if (button != null) {
                                                    i = R.id.feedback_textview;
                                                    // feedback_textview is cast to EditText, so a plain
                                                    // TextView under this id would throw
                                                    // ClassCastException even though the id name ends in
                                                    // textview.
                                                    EditText editText = (EditText) f_2.a(inflate, R.id.feedback_textview);
                                                    if (editText != null) {
                                                        i = R.id.linearLayout3;
                                                        // The four numbered LinearLayouts after the text
                                                        // field are presence-only; their references are
                                                        // dropped, so they only enforce the layout's
                                                        // structure.
                                                        if (((LinearLayout) f_2.a(inflate,
                                                                R.id.linearLayout3)) != null) {
                                                            i = R.id.linearLayout4;
                                                            if (((LinearLayout) f_2.a(inflate,
                                                                    R.id.linearLayout4)) != null) {
                                                                i = R.id.linearLayout5;
                                                                if (((LinearLayout) f_2.a(inflate,
                                                                        R.id.linearLayout5)) != null) {
                                                                    i = R.id.linearLayout6;
                                                                    if (((LinearLayout) f_2.a(inflate,
                                                                            R.id.linearLayout6)) != null) {
                                                                        // Built after linearLayout6, the sixteenth and last
                                                                        // check; the root cast happens here.
                                                                        feedbackFragment.binding = new FeedbackBinding((ConstraintLayout) inflate, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, imageView, button, editText);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first failing id among the sixteen, in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Seven lookups, all kept: two MaterialCardViews with their thumbnails, the RecyclerView, the
     * no-download layout and the ProgressBar go into FragmentProgressBinding with the root. No
     * preferences are assigned.
     */
    @Override
    public final void injectProgressFragment(ProgressFragment progressFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_progress, (ViewGroup) null,
                        false);
        int i = R.id.ProgressCard1;
        // The cards and thumbnails alternate card, image, card, image as on the downloaded screen;
        // the shared types within each pair mean a swap would still compile.
        MaterialCardView materialCardView = (MaterialCardView) f_2.a(inflate, R.id.ProgressCard1);
        if (materialCardView != null) {
            i = R.id.ProgressCard1_video_thumbnail;
            ImageView imageView = (ImageView) f_2.a(inflate, R.id.ProgressCard1_video_thumbnail);
            if (imageView != null) {
                i = R.id.ProgressCard2;
                MaterialCardView materialCardView2 = (MaterialCardView) f_2.a(inflate, R.id.ProgressCard2);
                if (materialCardView2 != null) {
                    i = R.id.ProgressCard2_video_thumbnail;
                    ImageView imageView2 = (ImageView) f_2.a(inflate, R.id.ProgressCard2_video_thumbnail);
                    if (imageView2 != null) {
                        i = R.id.downloading_progress_recyclerview;
                        RecyclerView recyclerView = (RecyclerView) f_2.a(inflate,
                                R.id.downloading_progress_recyclerview);
                        if (recyclerView != null) {
                            i = R.id.no_download_found_layout;
                            // no_download_found_layout is the same id the downloaded screen uses;
                            // here it is looked up before the ProgressBar, and the binding
                            // receives it in that order.
                            LinearLayout linearLayout = (LinearLayout) f_2.a(inflate,
                                    R.id.no_download_found_layout);
                            if (linearLayout != null) {
                                i = R.id.progress_video_loading_progressbar;
                                ProgressBar progressBar = (ProgressBar) f_2.a(inflate,
                                        R.id.progress_video_loading_progressbar);
                                if (progressBar != null) {
                                    // The LinearLayout comes before the ProgressBar here, the
                                    // reverse of the downloaded screen's binding call; their types
                                    // differ, so a wrong order would fail to compile rather than
                                    // bind silently.
                                    progressFragment.binding = new FragmentProgressBinding((ConstraintLayout) inflate, materialCardView, imageView, materialCardView2, imageView2, recyclerView, linearLayout, progressBar);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first of the seven ids that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Five lookups, but only allowPermissionButton is kept; guideline7, imageView2, textView2 and
     * textView3 only have to exist. PermissionBinding receives the root and the button, and no
     * preferences are assigned.
     */
    @Override
    public final void injectPermissionFragment(PermissionFragment permissionFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_permission, (ViewGroup) null,
                        false);
        int i = R.id.allowPermissionButton;
        // The button is the first lookup, so a layout missing it fails before any presence-only
        // check is reached.
        Button button = (Button) f_2.a(inflate, R.id.allowPermissionButton);
        if (button != null) {
            i = R.id.guideline7;
            if (((Guideline) f_2.a(inflate, R.id.guideline7)) != null) {
                i = R.id.imageView2;
                if (((ImageView) f_2.a(inflate, R.id.imageView2)) != null) {
                    i = R.id.textView2;
                    // textView2 is checked for presence only here, while the video player screen
                    // keeps an id of the same name; each lookup applies only to its own inflated
                    // layout.
                    if (((TextView) f_2.a(inflate, R.id.textView2)) != null) {
                        i = R.id.textView3;
                        if (((TextView) f_2.a(inflate, R.id.textView3)) != null) {
                            // Built after textView3, the fifth check, passes; the root is cast to
                            // ConstraintLayout only here.
                            permissionFragment.binding = new PermissionBinding((ConstraintLayout) inflate,
                                    button);
                            return;
                        }
                    }
                }
            }
        }
        // i holds whichever of the five ids failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Five lookups, all kept: the title text, the back image, the WebView, the loading animation
     * and the download image go into the binding with the root. saveValue is assigned after the
     * binding.
     */
    @Override
    public final void injectDailymotionPlayerFragment(DailymotionPlayerFragment dailymotionPlayerFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_dailymotion_player,
                        (ViewGroup) null, false);
        int i = R.id.TitleTextView;
        TextView textView = (TextView) f_2.a(inflate, R.id.TitleTextView);
        if (textView != null) {
            i = R.id.dailymotionBack;
            ImageView imageView = (ImageView) f_2.a(inflate, R.id.dailymotionBack);
            if (imageView != null) {
                i = R.id.dailymotionPlayer;
                // The player view is a platform WebView; any subclass declared in the layout also
                // passes this cast.
                WebView webView = (WebView) f_2.a(inflate, R.id.dailymotionPlayer);
                if (webView != null) {
                    i = R.id.dailymotionPlayerLoading;
                    // The loading indicator is a LottieAnimationView, so the layout must use that
                    // library class under this id.
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) f_2.a(inflate,
                            R.id.dailymotionPlayerLoading);
                    if (lottieAnimationView != null) {
                        i = R.id.download;
                        // R.id.download is also kept by the main screen, where it is likewise cast
                        // to ImageView; each method searches only its own inflated layout.
                        ImageView imageView2 = (ImageView) f_2.a(inflate, R.id.download);
                        if (imageView2 != null) {
                            dailymotionPlayerFragment.binding = new DailymotionPlayerBinding((ConstraintLayout) inflate, textView, imageView, webView, lottieAnimationView, imageView2);
                            // Set only after all five lookups succeeded and the binding was
                            // stored.
                            dailymotionPlayerFragment.saveValue = ActivityComponent.providePreferences(this.component);
                            return;
                        }
                    }
                }
            }
        }
        // i names the first of the five ids that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Six lookups. guideline4 and proceedLayout only have to exist; the dots layout, the proceed
     * button, the skip text and the ViewPager go into IntroBinding with the root. Unlike the help
     * screen, which has the same structure, this fragment also receives saveValue.
     */
    @Override
    public final void injectIntroFragment(IntroFragment introFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_intro, ((ViewGroup) null),
                        false);
        int i = R.id.dots;
        LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.dots);
        if (linearLayout != null) {
            i = R.id.guideline4;
            // guideline4 is the same id the help screen checks; each check applies only to the
            // layout inflated in this method.
            if (((Guideline) f_2.a(inflate, R.id.guideline4)) != null) {
                i = R.id.proceedButton;
                Button button = (Button) f_2.a(inflate, R.id.proceedButton);
                if (button != null) {
                    i = R.id.proceedLayout;
                    if (((LinearLayout) f_2.a(inflate, R.id.proceedLayout)) != null) {
                        i = R.id.skipButton;
                        TextView textView = (TextView) f_2.a(inflate, R.id.skipButton);
                        if (textView != null) {
                            i = R.id.viewPager;
                            // R.id.viewPager is cast to ViewPager here, while the trending screen
                            // casts the same id name to VerticalViewPager; each layout must
                            // declare the class its injector expects.
                            ViewPager viewPager = (ViewPager) f_2.a(inflate, R.id.viewPager);
                            if (viewPager != null) {
                                // Built only after the ViewPager, the sixth lookup, is found; the
                                // root cast happens here.
                                introFragment.binding = new IntroBinding((ConstraintLayout) inflate, linearLayout,
                                        button, textView, viewPager);
                                // Assigned after the binding, so saveValue is never set unless all
                                // six lookups succeeded.
                                introFragment.saveValue = ActivityComponent.providePreferences(this.component);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // i holds the first of the six ids, in lookup order, that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Eight lookups. bookmarks_header and loading_ad only have to exist; the empty-state
     * LinearLayout, the FrameLayout container, the RecyclerView, the delete-all image, the header
     * text and the inner ConstraintLayout container go into BookmarksBinding with the root. No
     * preferences are assigned.
     */
    @Override
    public final void injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_bookmarks,
                        ((ViewGroup) null), false);
        int i = R.id.History_no_history;
        // The empty-state layout is looked up under History_no_history, the same id the history
        // screen uses; the bookmarks layout must declare that id too.
        LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.History_no_history);
        if (linearLayout != null) {
            i = R.id.admob_native_container_Bookmarks;
            FrameLayout frameLayout = (FrameLayout) f_2.a(inflate, R.id.admob_native_container_Bookmarks);
            if (frameLayout != null) {
                i = R.id.bookmark_recyclerview;
                RecyclerView recyclerView = (RecyclerView) f_2.a(inflate, R.id.bookmark_recyclerview);
                if (recyclerView != null) {
                    i = R.id.bookmarks_header;
                    // bookmarks_header is cast to the androidx CardView, so a MaterialCardView
                    // would also pass.
                    if (((CardView) f_2.a(inflate, R.id.bookmarks_header)) != null) {
                        i = R.id.deleteallbookmarks;
                        ImageView imageView = (ImageView) f_2.a(inflate, R.id.deleteallbookmarks);
                        if (imageView != null) {
                            i = R.id.header;
                            TextView textView = (TextView) f_2.a(inflate, R.id.header);
                            if (textView != null) {
                                i = R.id.loading_ad;
                                if (((TextView) f_2.a(inflate, R.id.loading_ad)) != null) {
                                    // The root is cast between lookups; a root of another class
                                    // throws ClassCastException here, after seven checks have
                                    // passed.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    i = R.id.native_container_Bookmarks;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) f_2.a(inflate,
                                            R.id.native_container_Bookmarks);
                                    if (constraintLayout2 != null) {
                                        // The FrameLayout comes before the RecyclerView here, the
                                        // reverse of HistoryBinding's order. The root and the last
                                        // argument are both ConstraintLayout, so swapping those
                                        // two would compile.
                                        bookmarksFragment.binding = new BookmarksBinding(constraintLayout,
                                                linearLayout, frameLayout, recyclerView, imageView, textView,
                                                constraintLayout2);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first of the eight ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Thirty-six lookups, the longest chain in this class. Twenty-four views go into MainBinding
     * with the root; twelve only have to exist: the Lottie animation, three numbered images, the
     * background image, two numbered LinearLayouts, loading_ad, maintoolbar, materialCardView,
     * textView and textView5. The preferences are stored in sharedPref, whereas the other screens
     * that keep preferences use saveValue.
     */
    @Override
    public final void injectMainFragment(MainFragment mainFragment) {
        ContextModule contextModule = this.module;
        Activity activity = this.component.activity;
        Objects.requireNonNull(contextModule);
        t_2.j(activity, "context");
        View inflate = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_main, (ViewGroup) null,
                false);
        int i = R.id.AddNewWebsite_button;
        LinearLayout linearLayout = (LinearLayout) f_2.a(inflate, R.id.AddNewWebsite_button);
        if (linearLayout != null) {
            i = R.id.Downloaded_animation;
            if (((LottieAnimationView) f_2.a(inflate, R.id.Downloaded_animation)) != null) {
                i = R.id.MainLayout;
                // MainLayout must be a NestedScrollView while the next id must be a platform
                // ScrollView; the two classes are unrelated, so each id has to carry exactly the
                // class cast here.
                NestedScrollView nestedScrollView = (NestedScrollView) f_2.a(inflate, R.id.MainLayout);
                if (nestedScrollView != null) {
                    i = R.id.TwitterLayout;
                    ScrollView scrollView = (ScrollView) f_2.a(inflate, R.id.TwitterLayout);
                    if (scrollView != null) {
                        i = R.id.TwitterUrlDownlaodButton;
                        Button button = (Button) f_2.a(inflate, R.id.TwitterUrlDownlaodButton);
                        if (button != null) {
                            i = R.id.TwitterUrlEditText;
                            // The URL field is cast to EditText, whereas the search field further
                            // down is cast to AppCompatEditText; a plain EditText under that later
                            // id would throw ClassCastException.
                            EditText editText = (EditText) f_2.a(inflate, R.id.TwitterUrlEditText);
                            if (editText != null) {
                                i = R.id.admob_native_container;
                                FrameLayout frameLayout = (FrameLayout) f_2.a(inflate, R.id.admob_native_container);
                                if (frameLayout != null) {
                                    i = R.id.bookmark_button_main;
                                    // This is the first of three ImageViews kept for the binding;
                                    // the numbered imageView3 to imageView5 ids looked up later
                                    // are presence-only and unrelated to the local variables named
                                    // imageView2 and imageView3.
                                    ImageView imageView = (ImageView) f_2.a(inflate, R.id.bookmark_button_main);
                                    if (imageView != null) {
                                        i = R.id.dailymotion_button;
                                        LinearLayout linearLayout2 = (LinearLayout) f_2.a(inflate,
                                                R.id.dailymotion_button);
                                        if (linearLayout2 != null) {
                                            i = R.id.download;
                                            ImageView imageView2 = (ImageView) f_2.a(inflate, R.id.download);
                                            if (imageView2 != null) {
                                                i = R.id.facebook_button;
                                                LinearLayout linearLayout3 = (LinearLayout) f_2.a(inflate,
                                                        R.id.facebook_button);
                                                if (linearLayout3 != null) {
                                                    i = R.id.facebookwatch_button;
                                                    LinearLayout linearLayout4 = (LinearLayout) f_2.a(inflate,
                                                            R.id.facebookwatch_button);
                                                    if (linearLayout4 != null) {
                                                        i = R.id.hotLayoutBackground;
                                                        // The background image is checked and dropped; only
                                                        // the howto ConstraintLayout after it is kept.
                                                        if (((ImageView) f_2.a(inflate,
                                                                R.id.hotLayoutBackground)) != null) {
                                                            i = R.id.howtoDownloadLayout;
                                                            ConstraintLayout constraintLayout =
                                                                    (ConstraintLayout) f_2.a(inflate,
                                                                            R.id.howtoDownloadLayout);
                                                            if (constraintLayout != null) {
                                                                i = R.id.imageView3;
                                                                if (((ImageView) f_2.a(inflate,
                                                                        R.id.imageView3)) != null) {
                                                                    i = R.id.imageView4;
                                                                    if (((ImageView) f_2.a(inflate,
                                                                            R.id.imageView4)) != null) {
                                                                        i = R.id.imageView5;
                                                                        if (((ImageView) f_2.a(inflate,
                                                                                R.id.imageView5)) != null) {
                                                                            i = R.id.instagram_button;
                                                                            LinearLayout linearLayout5 =
                                                                                    (LinearLayout) f_2.a(inflate,
                                                                                            R.id.instagram_button);
                                                                            if (linearLayout5 != null) {
                                                                                i = R.id.likee_button;
                                                                                LinearLayout linearLayout6 =
                                                                                        (LinearLayout) f_2.a(inflate,
                                                                                                R.id.likee_button);
                                                                                if (linearLayout6 != null) {
                                                                                    i = R.id.linearLayout2;
                                                                                    if (((LinearLayout) f_2.a(inflate,
                                                                                            R.id.linearLayout2)) != null) {
                                                                                        i = R.id.linearLayout7;
                                                                                        if (((LinearLayout) f_2.a(inflate,
                                                                                                R.id.linearLayout7)) != null) {
                                                                                            i = R.id.loading_ad;
                                                                                            if (((TextView) f_2.a(inflate,
                                                                                                    R.id.loading_ad)) != null) {
                                                                                                // The root is cast after twenty-one lookups, but the
                                                                                                // cast depends on none of them; it becomes the first
                                                                                                // argument of MainBinding.
                                                                                                ConstraintLayout constraintLayout2 =
                                                                                                        (ConstraintLayout) inflate;
                                                                                                i = R.id.maintoolbar;
                                                                                                if (((LinearLayout) f_2.a(inflate, R.id.maintoolbar)) != null) {
                                                                                                    i = R.id.materialCardView;
                                                                                                    // MaterialCardView is cast to the Material class
                                                                                                    // itself, so a plain CardView under this id would
                                                                                                    // throw ClassCastException.
                                                                                                    if (((MaterialCardView) f_2.a(inflate,
                                                                                                            R.id.materialCardView)) != null) {
                                                                                                        i = R.id.moreOptionButtonMain;
                                                                                                        ImageView imageView3 =
                                                                                                                (ImageView) f_2.a(inflate,
                                                                                                                        R.id.moreOptionButtonMain);
                                                                                                        if (imageView3 != null) {
                                                                                                            i = R.id.parent_native_container;
                                                                                                            // parent_native_container is also required by the
                                                                                                            // site selection screen; in both layouts it must be
                                                                                                            // a ConstraintLayout, and both bindings keep it.
                                                                                                            ConstraintLayout constraintLayout3 =
                                                                                                                    (ConstraintLayout) f_2.a(inflate,
                                                                                                                            R.id.parent_native_container);
                                                                                                            if (constraintLayout3 != null) {
                                                                                                                i = R.id.progressBar;
                                                                                                                ProgressBar progressBar =
                                                                                                                        (ProgressBar) f_2.a(inflate,
                                                                                                                                R.id.progressBar);
                                                                                                                if (progressBar != null) {
                                                                                                                    i = R.id.pullToRefresh_websites;
                                                                                                                    // SwipeRefreshLayout must be declared under this id;
                                                                                                                    // a layout that drops pull-to-refresh here fails
                                                                                                                    // injection before the remaining seven lookups run.
                                                                                                                    SwipeRefreshLayout swipeRefreshLayout =
                                                                                                                            (SwipeRefreshLayout) f_2.a(inflate,
                                                                                                                                    R.id.pullToRefresh_websites);
                                                                                                                    if (swipeRefreshLayout != null) {
                                                                                                                        i = R.id.tabsButtonMain;
                                                                                                                        TextView textView = (TextView) f_2.a(inflate,
                                                                                                                                R.id.tabsButtonMain);
                                                                                                                        if (textView != null) {
                                                                                                                            i = R.id.textView;
                                                                                                                            if (((TextView) f_2.a(inflate,
                                                                                                                                    R.id.textView)) != null) {
                                                                                                                                i = R.id.textView5;
                                                                                                                                if (((TextView) f_2.a(inflate,
                                                                                                                                        R.id.textView5)) != null) {
                                                                                                                                    i = R.id.tiktokButton;
                                                                                                                                    LinearLayout linearLayout7 =
                                                                                                                                            (LinearLayout) f_2.a(inflate,
                                                                                                                                                    R.id.tiktokButton);
                                                                                                                                    if (linearLayout7 != null) {
                                                                                                                                        i = R.id.twitter_button;
                                                                                                                                        LinearLayout linearLayout8 =
                                                                                                                                                (LinearLayout) f_2.a(inflate,
                                                                                                                                                        R.id.twitter_button);
                                                                                                                                        if (linearLayout8 != null) {
                                                                                                                                            i = R.id.videosite_serachview;
                                                                                                                                            // AppCompatEditText extends EditText, so this cast
                                                                                                                                            // is stricter than the one for the URL field; the
                                                                                                                                            // layout must produce the AppCompat class for this
                                                                                                                                            // id.
                                                                                                                                            AppCompatEditText appCompatEditText =
                                                                                                                                                    (AppCompatEditText) f_2.a(inflate,
                                                                                                                                                            R.id.videosite_serachview);
                                                                                                                                            if (appCompatEditText != null) {
                                                                                                                                                i = R.id.vimeo_button;
                                                                                                                                                LinearLayout linearLayout9 =
                                                                                                                                                        (LinearLayout) f_2.a(inflate,
                                                                                                                                                                R.id.vimeo_button);
                                                                                                                                                if (linearLayout9 != null) {
                                                                                                                                                    i = R.id.webview_websites;
                                                                                                                                                    // The WebView is the last lookup, so every other
                                                                                                                                                    // required id has been verified before it is
                                                                                                                                                    // reached; a layout missing only the WebView reports
                                                                                                                                                    // R.id.webview_websites.
                                                                                                                                                    WebView webView = (WebView) f_2.a(inflate,
                                                                                                                                                            R.id.webview_websites);
                                                                                                                                                    if (webView != null) {
                                                                                                                                                        // MainBinding takes nine LinearLayouts, three
                                                                                                                                                        // ImageViews and three ConstraintLayouts including
                                                                                                                                                        // the root, among others; same-typed arguments
                                                                                                                                                        // cannot be told apart by the compiler, so this
                                                                                                                                                        // order has to follow the constructor exactly.
                                                                                                                                                        mainFragment.binding = new MainBinding(constraintLayout2,

                                                                                                                                                                linearLayout,
                                                                                                                                                                nestedScrollView,
                                                                                                                                                                scrollView,
                                                                                                                                                                button,
                                                                                                                                                                editText,
                                                                                                                                                                frameLayout,
                                                                                                                                                                imageView,
                                                                                                                                                                linearLayout2,
                                                                                                                                                                imageView2,
                                                                                                                                                                linearLayout3,
                                                                                                                                                                linearLayout4,
                                                                                                                                                                constraintLayout,
                                                                                                                                                                linearLayout5,
                                                                                                                                                                linearLayout6,
                                                                                                                                                                imageView3,
                                                                                                                                                                constraintLayout3,
                                                                                                                                                                progressBar,
                                                                                                                                                                swipeRefreshLayout,
                                                                                                                                                                textView,
                                                                                                                                                                linearLayout7,
                                                                                                                                                                linearLayout8,
                                                                                                                                                                appCompatEditText,
                                                                                                                                                                linearLayout9,
                                                                                                                                                                webView);
                                                                                                                                                        // Assigned after the binding, so sharedPref is set
                                                                                                                                                        // only when all thirty-six lookups succeeded.
                                                                                                                                                        mainFragment.sharedPref = ActivityComponent.providePreferences(this.component);
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any of the thirty-six failed checks ends here; since lookups stop at the first null,
        // only one missing id is reported per call.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** ViewBindings.findChildViewById, under the name the inject methods call it by. */
    private static final class f_2 {
        /**
         * Returns null when no descendant carries the id or when rootView is not a ViewGroup; the
         * inject methods rely on that null to select the missing-view message. The root itself is
         * never compared against the id.
         */
        static View a(View rootView, int id) {
            return ViewBindings.findChildViewById(rootView, id);
        }
    }

    /** Intrinsics.checkNotNullParameter, under the name the inject methods call it by. */
    private static final class t_2 {
        /**
         * Throws when value is null, with name in the message, and returns normally otherwise, so
         * the inject methods use it purely as a guard with no result.
         */
        static void j(Object value, String name) {
            Intrinsics.checkNotNullParameter(value, name);
        }
    }
}
