/*
 * Shows one media file taken from the static currentFile: a "jpg" file is drawn into an image view
 * with Glide, and anything else plays in the binding's VideoView with play, back and orientation
 * controls. Gesture methods (swipe seek, five-second seek, volume and brightness steps) update the
 * player, the window and two indicator views, and none of them does anything until onViewCreated
 * has created those indicators. The static savedPosition carries the playback position from
 * onPause to onResume. While the view exists both system bars are black, and onDestroyView sets
 * them back to the theme's background color.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.mainscreen.FragmentClickListener;
import app.mainscreen.OrientationToggleClickListener;
import app.mainscreen.TabActionClickListener;

import app.downloader.ui.CompletionListener;
import app.downloader.ui.HistoryOrPlayerClickListener;
import app.downloader.ui.VideoPlayerAdCoroutineKt;
import app.downloader.ui.VideoPlayerBackCallback;
import app.downloader.ui.VideoPlayerFragmentBase;
import app.downloader.ui.VideoPreparedListener;
import app.downloader.ui.VideoTouchListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

import app.store.SaveValue;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;


import sdm.video.downloader.allvideodownloader.R;

import kotlinx.coroutines.Dispatchers;

import sdm.video.downloader.allvideodownloader.customviews.OverlayIndicator;
import sdm.video.downloader.allvideodownloader.customviews.SeekIndicator;

import databinding.VideoPlayerBinding;

/**
 * Gesture and playback state sits in public mutable fields, so listener objects built with this
 * fragment as their argument can read and change it between calls to the gesture methods below.
 */
public final class VideoPlayerFragment extends VideoPlayerFragmentBase {

    /**
     * Static, so it must be assigned before the view is created; onViewCreated reads its extension
     * to choose image or video mode, and a null value in video mode shows an error toast and
     * closes the screen.
     */
    public static File currentFile;

    /**
     * Static, so the value outlives this instance. onPause writes it and onResume reads it; 0 or
     * less skips the seek and playback starts wherever the VideoView already is.
     */
    public static int savedPosition;

    /**
     * Created in onViewCreated only when an activity is available; seekFiveSeconds,
     * seekByDistance, changeVolume and changeBrightness all return at once while this or
     * seekIndicator is null.
     */
    public OverlayIndicator overlayIndicator;

    public SeekIndicator seekIndicator;

    /**
     * Highest index of stream 3 (AudioManager.STREAM_MUSIC), read once in onViewCreated; it is 100
     * when no AudioManager was obtained.
     */
    public int maxVolume;

    /** Position and duration of the video when it was prepared, in ms. */
    public int preparedPosition;

    public int videoDuration;

    /** The gesture being tracked: 0 none yet, 1 horizontal seek, 2 vertical volume or brightness. */
    public int gestureMode;

    /** The playback position shown on the seek bar, in ms. */
    public int currentPosition;

    /** Whether the top and bottom control bars are hidden; a tap on the video toggles them. */
    public boolean controlsHidden;

    /**
     * Volume index last chosen by changeVolume, clamped to 0..maxVolume before it is written to
     * the stream.
     */
    public int currentVolume;

    public int pendingTick;

    public long lastTapTime;

    public long lastTouchTime;

    /**
     * Window brightness as a percentage from 0 to 100; changeBrightness steps it by 1 and writes
     * brightnessLevel / 100 to screenBrightness, so 100 means 1.0.
     */
    public float brightnessLevel;

    /**
     * Running total in milliseconds of every step made by seekByDistance; this class only adds to
     * it, and its sign decides whether the seek text starts with "+" or "-".
     */
    public float seekOffset;

    public float swipeStartY;

    public int touchCount;

    public float touchStartX;

    public float touchStartY;

    public float touchX;

    public float touchY;

    /**
     * Display width in pixels; it stays 0 when no activity or display was available in
     * onViewCreated.
     */
    public double screenWidth;

    public int swipeCount;

    public int scrollCount;

    public boolean isSwiping;

    public VideoPlayerBackCallback backPressedCallback;

    public VideoPlayerBinding binding;

    public SaveValue saveValue;

    public AudioManager audioManager;

    public final boolean supportsSeek = true;

    public final boolean supportsVolume = true;

    public final boolean supportsBrightness = true;

    public VideoPlayerFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the root of the existing binding; binding must already be set, because getBinding
     * throws UninitializedPropertyAccessException when it is null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t_2.j(inflater, "inflater");
        ConstraintLayout constraintView = getBinding().root;
        t_2.i(constraintView, "binding.root");
        return constraintView;
    }

    /**
     * Undoes the black bars set in onViewCreated by giving both bars the color behind the theme
     * attribute activitiesBackgroundColor, with icon brightness chosen by the stored "darkmode"
     * flag.
     */
    @Override
    public final void onDestroyView() {
        FragmentActivity activity = g();
        if (activity != null) {
            // 1. Theme se color fetch karna
            TypedValue typedValue = new TypedValue();

            Context context = i();
            Resources.Theme theme = (context != null) ? context.getTheme() : null;
            
            if (theme != null) {
                // resolveRefs is true, so resourceId points at the final color resource and not at
                // another attribute.
                theme.resolveAttribute(R.attr.activitiesBackgroundColor, typedValue, true);
            }

            // The same resource id is used for both the status bar and the navigation bar.
            int colorResId = typedValue.resourceId;
            
            // 2. Window Configuration
            Window window = activity.getWindow();
            t_2.i(window, "this.window");

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Status Bar Icons ka color manage karein based on dark mode setting
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // saveValue must be initialized by this point; a null value throws
                // UninitializedPropertyAccessException instead of using a default theme.
                SaveValue saveValue = this.saveValue;
                if (saveValue == null) {
                    t_2.r("saveValue");
                    throw null;
                }
                
                // With dark mode off, the two LIGHT flags ask for dark icons over the light bars.
                // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, which is why this
                // sits behind the O check.
                if (!saveValue.getBoolean("darkmode")) {
                    // Light mode: Dark icons chahiye
                    window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    );
                } else {
                    // Dark mode: Light icons chahiye
                    window.getDecorView().setSystemUiVisibility(0);
                }
            } else {
                // Purane devices par default light icons
                window.getDecorView().setSystemUiVisibility(0);
            }

            // 3. Theme colors set karein
            Resources resources = activity.getResources();
            // A null theme makes ResourcesCompat resolve the color without theme attributes.
            int statusBarCol = g_2.b_2.a(resources, colorResId, null);
            int navBarCol = g_2.b_2.a(resources, colorResId, null);
            
            window.setStatusBarColor(statusBarCol);
            window.setNavigationBarColor(navBarCol);
        }
        // The bars are restored before super.onDestroyView so it happens while the activity window
        // is still reachable.
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing first and then reading the position keeps savedPosition from drifting while the
        // video is still advancing.
        getBinding().videoView.pause();
        savedPosition = getBinding().videoView.getCurrentPosition();
        Log.i("videoplay", "onPause: " + savedPosition);
        // The play icon tells the user that playback is paused.
        getBinding().playPauseButton.setImageResource(R.drawable.play_icon);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("videoplay", "onResume: " + savedPosition);
        // A position of 0 or less skips the seek. After the first onViewCreated, start() here runs
        // again on the video that was already started, which does no harm.
        if (savedPosition > 0) {
            getBinding().videoView.seekTo(savedPosition);
        }
        // Playback restarts on every resume, whether or not the user had paused it before leaving.
        getBinding().videoView.start();
        getBinding().playPauseButton.setImageResource(R.drawable.pasue_icon);
    }

    /**
     * Sets black bars, registers the back callback, picks image or video mode, starts the ad
     * coroutine, logs the screen, and finally creates the indicators and audio state that the
     * gesture methods need.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        t_2.j(view, "view");
        FragmentActivity activity = g();
        if (activity != null) {
            Window window = activity.getWindow();
            t_2.i(window, "this.window");
            
            // Clear the translucent status flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            
            // Let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Video player always uses light icons
            window.getDecorView().setSystemUiVisibility(0);

            // Set bars to black for better video viewing experience
            Resources resources = activity.getResources();
            int color = g_2.b_2.a(resources, R.color.black, null);
            
            window.setNavigationBarColor(color);
            window.setStatusBarColor(color); 
        }
        // The callback is registered with a LifecycleOwner, so the dispatcher removes it when that
        // owner is destroyed and it does not pile up across views.
        this.backPressedCallback = new VideoPlayerBackCallback(this);
        FragmentActivity requireActivityOrNull = g();
        if (requireActivityOrNull != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = requireActivityOrNull.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = v();
                VideoPlayerBackCallback backPressedCallback = this.backPressedCallback;
                if (backPressedCallback == null) {
                    t_2.r("backPressedCallback");
                    throw null;
                }
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback);
            }
        }
        // areEqual matches exactly and treats null as unequal, so only a lowercase "jpg" extension
        // opens image mode; "JPG", "jpeg", "png" and a null file all go to the video branch.
        Object extension = currentFile != null ? kotlin.io.FilesKt.getExtension(currentFile) : null;

        if (t_2.d(extension, "jpg")) {
            getBinding().videoView.setVisibility(View.GONE);
            getBinding().imageView.setVisibility(View.VISIBLE);
            getBinding().controlsLayout.setVisibility(View.GONE);
            getBinding().titleText.setText(u(R.string.image_viewer));

            // centerCrop fills the image view and crops the overflow; the placeholder shows until
            // Glide has loaded the file.
            Glide.with(this)
                    .load(currentFile != null ? currentFile.getAbsolutePath() : null)
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.loading_placeholder))
                    .into(getBinding().imageView);
        } else {
            getBinding().videoView.setVisibility(View.VISIBLE);
            getBinding().imageView.setVisibility(View.GONE);
            getBinding().controlsLayout.setVisibility(View.VISIBLE);
            getBinding().titleText.setText(u(R.string.video_player));
            Log.i("videoplayer", "setVideo: Video Player created");

            if (currentFile != null) {
                Handler handler = new Handler();
                new Handler();

                // The prepared and completion listeners are attached before setVideoPath, so they
                // are already in place when preparation of the new path starts.
                getBinding().videoView.setOnPreparedListener(new VideoPreparedListener(this));

                getBinding().videoView.setOnCompletionListener(new CompletionListener(this));

                getBinding().videoView.setVideoPath(currentFile != null ? currentFile.getAbsolutePath() : null);
                getBinding().videoView.start();
                getBinding().playPauseButton.setImageResource(R.drawable.pasue_icon);
                // The same icon that onPause and onResume swap is the one this button's listener
                // acts on.
                getBinding().playPauseButton.setOnClickListener(new TabActionClickListener(this, 2));
            } else {
                // Without a file, a toast is shown and closeFragment navigates up, but the click
                // listeners below are still attached.
                Toast.makeText(i(), u(R.string.error_occured_while_play_video), Toast.LENGTH_SHORT).show();
                closeFragment();
            }

            getBinding().videoView.setOnClickListener(new FragmentClickListener(this, 2));

            getBinding().orientationButton.setOnClickListener(new OrientationToggleClickListener(this, 1));
        }
        getBinding().backButton.setOnClickListener(new HistoryOrPlayerClickListener(this, 1));
        
        // Runs the ad coroutine in a new scope on the IO dispatcher. The returned Job is not kept,
        // so nothing in this class cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VideoPlayerAdCoroutineKt.videoPlayerAdCoroutine(this, continuation));

        // Analytics failures are caught and ignored, so they cannot stop the rest of view setup.
        try {
            logEvent("videoplayer_screen_onCreate");
            logScreenView("VideoPlayerFragment");
        } catch (Exception e) {
        }
        // The metrics start zeroed, so screenWidth becomes 0 if the activity, window manager or
        // display is missing.
        DisplayMetrics metrics4 = new DisplayMetrics();
        Activity parentActivity = g();
        WindowManager windowManager;
        if (parentActivity != null && (windowManager = parentActivity.getWindowManager()) != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(metrics4);
            }
        }
        this.screenWidth = (double) metrics4.widthPixels;


        FragmentActivity targetActivity = g();
        if (targetActivity != null) {
            // The indicators exist only when an activity is present; without one, the gesture
            // methods stay no-ops for the life of this view.
            this.overlayIndicator = new OverlayIndicator(targetActivity);
            this.seekIndicator = new SeekIndicator(targetActivity);

            WindowManager.LayoutParams layoutParams = targetActivity.getWindow().getAttributes();
            if (layoutParams != null) {
                // Full window brightness (1.0) and brightnessLevel 100 are set together so the
                // first changeBrightness step starts from the value the screen really shows.
                layoutParams.screenBrightness = 1.0f;
            }
            this.brightnessLevel = 100.0f;

            targetActivity.getWindow().setAttributes(layoutParams);

            OverlayIndicator overlayIndicator = this.overlayIndicator;
            t_2.g(overlayIndicator);
            // Sets progress 100 under both boolean variants, matching the true used by
            // changeVolume and the false used by changeBrightness.
            overlayIndicator.setProgress(100, true);
            OverlayIndicator overlayIndicator2 = this.overlayIndicator;
            t_2.g(overlayIndicator2);
            overlayIndicator2.setProgress(100, false);

            OverlayIndicator overlayIndicator3 = this.overlayIndicator;
            t_2.g(overlayIndicator3);
            overlayIndicator3.setText("100%");

            // "audio" is Context.AUDIO_SERVICE. Both the current volume and the maximum fall back
            // to 100 when no AudioManager is returned.
            AudioManager audioManager = (AudioManager) targetActivity.getSystemService("audio");
            this.audioManager = audioManager;
            this.currentVolume = audioManager != null ? audioManager.getStreamVolume(3) : 100;

            AudioManager audioManager2 = this.audioManager;
            this.maxVolume = audioManager2 != null ? audioManager2.getStreamMaxVolume(3) : 100;

            // The touch listener is attached last, after the indicators, the screen width and the
            // volume values it may use are ready.
            getBinding().root.setOnTouchListener(new VideoTouchListener(this));
        }
    }

    

    /**
     * For a swipe whose endY equals startY, the distance is divided by 200 and passed to
     * seekByDistance, positive when moving right and negative when moving left. Example: 100 px to
     * the right gives 0.5, which seeks 30 s forward. A swipe that matches no branch does nothing.
     */
    public final void onSwipe(float startX, float startY, float endX, float endY, float distance) {

        if ("X" == "Y" && endX == startX) {
            float swipeAmount = distance / 300;

            if (endY < startY) {
                seekByDistance(swipeAmount);
                return;
            } else {

                seekByDistance(-swipeAmount);
                return;
            }
        } else if (endY == startY) {
            float swipeAmount = distance / 200;

            if (endX > startX) {
                seekByDistance(swipeAmount);
                return;
            } else {
                seekByDistance(-swipeAmount);
                return;
            }
        }
    }

  
    /**
     * Treats dis as minutes: step = dis × 60000 ms, so 0.5 gives 30000. The step is added to
     * seekOffset and the seek panel is shown even if the seek is then refused. A seek happens only
     * when the new position is above 0 and below duration + 10 ms.
     */
    public final void seekByDistance(float dis) {
        if (overlayIndicator != null && seekIndicator != null) {
            float step = dis * 60_000;
            seekOffset += step;
            SeekIndicator pnl = seekIndicator;
            t_2.g(pnl);
            pnl.layout.setVisibility(View.VISIBLE);
            Log.e("seek distance", seekOffset + "  dis " + dis);
            int currentPosition = getBinding().videoView.getCurrentPosition();
            int stepMs = (int) step;
            // The lower bound uses the truncated int step and the upper bound uses the float step;
            // both are compared with the position read before seeking.
            if (currentPosition + stepMs > 0 && getBinding().videoView.getCurrentPosition() + step < getBinding().videoView.getDuration() + 10) {

                getBinding().videoView.seekTo(getBinding().videoView.getCurrentPosition() + stepMs);
                // The sign comes from the running seekOffset, not from this step, so a total of
                // exactly 0 shows "-". Example: seekOffset 90000 gives 90000 / 60000 = 1 and
                // (90000 % 60000) / 1000 = 30, which prints "+1:30" before the bracketed target
                // time.
                if (seekOffset > 0.0f) {
                    SeekIndicator seekIndicator = this.seekIndicator;
                    t_2.g(seekIndicator);
                    seekIndicator.setText("+" + Math.abs((int) (seekOffset / ((float) 60000))) + ':' + String.format("%02d", Math.abs((int) (seekOffset % ((float) 60000))) / 1000) + " (" + (getBinding().videoView.getCurrentPosition() + stepMs) / 60000 + ':' + String.format("%02d", (getBinding().videoView.getCurrentPosition() + stepMs) % 60000 / 1000) + ')');
                } else {
                    SeekIndicator seekIndicator2 = this.seekIndicator;
                    t_2.g(seekIndicator2);
                    seekIndicator2.setText("-" + Math.abs((int) (seekOffset / ((float) 60000))) + ':' + String.format("%02d", Math.abs((int) (seekOffset % ((float) 60000))) / 1000) + " (" + (getBinding().videoView.getCurrentPosition() + stepMs) / 60000 + ':' + String.format("%02d", (getBinding().videoView.getCurrentPosition() + stepMs) % 60000 / 1000) + ')');
                }
            }
        }
    }

    /**
     * Moves 5000 ms from the current position. The panel is shown before the bounds check, but a
     * target of 0 or less, or of duration + 10 or more, only logs and returns. Example: at 3000
     * ms, a rewind targets -2000, so no seek happens.
     */
    public final void seekFiveSeconds(boolean add) {
        if (this.overlayIndicator != null && this.seekIndicator != null) {
            SeekIndicator seekIndicator = this.seekIndicator;
            int totalSeekTime = getBinding().videoView.getCurrentPosition();
            if (add) {
                totalSeekTime += 5000;
            } else {
                totalSeekTime -= 5000;
            }

            SeekIndicator pnl = seekIndicator;
            t_2.g(pnl);
            pnl.layout.setVisibility(View.VISIBLE);

            if (totalSeekTime <= 0 || totalSeekTime >= getBinding().videoView.getDuration() + 10) {
                Log.i("seekItem", "seekFiveSec: seeking else  seektime " + totalSeekTime + " totoal  " + (getBinding().videoView.getDuration() + 10));
                return;
            }
            Log.i("seekItem", "seekFiveSec: seeking if  seektime " + totalSeekTime + " totoal  " + (getBinding().videoView.getDuration() + 10));
            getBinding().videoView.seekTo(totalSeekTime);
            // The text only reports the direction; the label comes from the five_sec string
            // resource.
            if (add) {
                SeekIndicator seekIndicator2 = seekIndicator;
                t_2.g(seekIndicator2);
                seekIndicator2.setText("+ 5 " + u(R.string.five_sec));


            } else {
                SeekIndicator seekIndicator3 = seekIndicator;
                t_2.g(seekIndicator3);
                seekIndicator3.setText("- 5 " + u(R.string.five_sec));

            }
        }
    }

    /**
     * Steps the music stream by one index starting from the live stream volume, not from
     * currentVolume, so changes made outside this class are respected. The result is clamped to
     * 0..maxVolume, then the overlay shows the index and percentage and the value is written with
     * flags 0, which shows no system volume UI.
     */
    public final void changeVolume(boolean increase) {
        if (this.overlayIndicator != null && this.seekIndicator != null) {
            OverlayIndicator overlay = this.overlayIndicator;
            t_2.g(overlay);
            // Hiding the seek panel and showing the overlay in volume mode (true) keeps only one
            // indicator on screen.
            overlay.label = "  " + u(R.string.volume) + "  ";

            OverlayIndicator overlay2 = overlayIndicator;
            t_2.g(overlay2);
            overlay2.setMax(this.maxVolume, true);
            SeekIndicator pnl2 = this.seekIndicator;
            t_2.g(pnl2);
            pnl2.hide();

            OverlayIndicator overlay3 = overlayIndicator;
            t_2.g(overlay3);
            overlay3.show(true);

            if (increase) {
                AudioManager volman = this.audioManager;
                // Without an AudioManager the base is 100, so the result is 101; it is then capped
                // to maxVolume, which is also 100 in that case, and the method returns before
                // writing anything.
                this.currentVolume = ((volman != null) ? volman.getStreamVolume(3) : 100) + 1;


                // Going above the maximum writes maxVolume and shows a fixed "100 %".
                if (this.currentVolume > this.maxVolume) {
                    this.currentVolume = this.maxVolume;
                    OverlayIndicator overlay4 = overlayIndicator;
                    t_2.g(overlay4);
                    overlay4.setProgress(this.maxVolume, true);

                    OverlayIndicator overlay5 = overlayIndicator;
                    t_2.g(overlay5);
                    overlay5.setMax(this.maxVolume, true);

                    OverlayIndicator overlay6 = overlayIndicator;
                    t_2.g(overlay6);
                    overlay6.setText("100 %");

                    AudioManager volman1 = this.audioManager;
                    if (volman1 == null) {
                        return;
                    }
                    volman1.setStreamVolume(3, this.maxVolume, 0);
                    return;
                } else if (this.currentVolume >= 0) {

                    OverlayIndicator overlay7 = overlayIndicator;
                    t_2.g(overlay7);
                    overlay7.setProgress(this.currentVolume, true);

                    OverlayIndicator overlay8 = overlayIndicator;
                    t_2.g(overlay8);
                    overlay8.setMax(this.maxVolume, true);

                    // The percentage is truncated. Example: index 7 of 15 gives 46.66…, shown as
                    // "46 %".
                    double percent = (double) this.currentVolume / (double) this.maxVolume * (double) 100;
                    OverlayIndicator overlay9 = overlayIndicator;
                    t_2.g(overlay9);
                    overlay9.setText(((int) percent) + " %");
                    AudioManager volman2 = this.audioManager;
                    if (volman2 == null) {
                        return;
                    }
                    volman2.setStreamVolume(3, this.currentVolume, 0);
                    return;
                } else {
                    this.currentVolume = 0;

                    OverlayIndicator overlay10 = overlayIndicator;
                    t_2.g(overlay10);
                    overlay10.setProgress(0, true);

                    OverlayIndicator overlay11 = overlayIndicator;
                    t_2.g(overlay11);
                    overlay11.setMax(this.maxVolume, true);

                    OverlayIndicator overlay12 = overlayIndicator;
                    t_2.g(overlay12);
                    overlay12.setText("0 %");
                    AudioManager volman3 = this.audioManager;
                    if (volman3 == null) {
                        return;
                    }
                    volman3.setStreamVolume(3, 0, 0);
                    return;
                }
            }


            // The decrease path mirrors the increase path, using the live stream volume minus one.
            AudioManager volman4 = audioManager;
            currentVolume = (((volman4 != null) ? volman4.getStreamVolume(3) : 100) - 1);


            if (currentVolume > maxVolume) {
                currentVolume = maxVolume;

                OverlayIndicator overlay13 = overlayIndicator;
                t_2.g(overlay13);
                overlay13.setProgress(maxVolume, true);
                OverlayIndicator overlay14 = overlayIndicator;
                t_2.g(overlay14);
                overlay14.setMax(maxVolume, true);

                OverlayIndicator overlay15 = overlayIndicator;
                t_2.g(overlay15);
                overlay15.setText("100 %");

                AudioManager volman5 = audioManager;
                if (volman5 == null) {
                    return;
                }
                volman5.setStreamVolume(3, maxVolume, 0);
                return;
            } else if (currentVolume >= 0) {
                // Example: index 0 of 15 after stepping down from 1 gives 0.0, shown as "0 %"; the
                // index written is 0.
                double percent2 = (((double) currentVolume) / ((double) maxVolume)) * ((double) 100);

                OverlayIndicator overlay16 = overlayIndicator;
                t_2.g(overlay16);
                overlay16.setProgress(currentVolume, true);
                OverlayIndicator overlay17 = overlayIndicator;
                t_2.g(overlay17);
                overlay17.setMax(maxVolume, true);

                OverlayIndicator overlayText = overlayIndicator;
                t_2.g(overlayText);
                overlayText.setText((int) percent2 + " %");
                AudioManager volman6 = audioManager;
                if (volman6 != null) {
                    volman6.setStreamVolume(3, currentVolume, 0);
                }
                Log.i("voulme", "changeVolume: SUB " + " max=" + maxVolume + " percent=" + percent2 + ' ' + currentVolume);
                return;
            } else {
                this.currentVolume = 0;

                OverlayIndicator overlay18 = overlayIndicator;
                t_2.g(overlay18);
                overlay18.setProgress(0, true);

                OverlayIndicator overlay19 = overlayIndicator;
                t_2.g(overlay19);
                overlay19.setMax(this.maxVolume, true);

                OverlayIndicator overlay20 = overlayIndicator;
                t_2.g(overlay20);
                overlay20.setText("0 %");
                AudioManager volman7 = this.audioManager;
                if (volman7 == null) {
                    return;
                }
                volman7.setStreamVolume(3, 0, 0);
                return;
            }
        }
    }

    /**
     * Steps brightnessLevel by one percent from the stored field, not from the window, then writes
     * brightnessLevel / 100 to screenBrightness. Example: 37 stepping down gives 36, which writes
     * 0.36. A value pushed above 100 is capped and then falls through to the write below.
     */
    public final void changeBrightness(boolean increase) {
        Activity act = g();
        if (act != null && overlayIndicator != null && seekIndicator != null) {
            WindowManager.LayoutParams lp = act.getWindow().getAttributes();

            OverlayIndicator overlay = overlayIndicator;
            t_2.g(overlay);
            // The overlay runs in brightness mode (false) with a fixed maximum of 100, separate
            // from the volume mode.
            overlay.label = u(R.string.brightness);
            OverlayIndicator overlay2 = overlayIndicator;
            t_2.g(overlay2);
            overlay2.setMax(100, false);
            SeekIndicator local2 = seekIndicator;
            t_2.g(local2);
            local2.hide();

            OverlayIndicator overlay3 = overlayIndicator;
            t_2.g(overlay3);
            overlay3.show(false);

            if (increase) {
                brightnessLevel += 1;
                if (brightnessLevel > 100.0f) {
                    brightnessLevel = 100.0f;

                    OverlayIndicator overlay4 = overlayIndicator;
                    t_2.g(overlay4);
                    overlay4.setProgress(100, false);
                    OverlayIndicator overlay5 = overlayIndicator;
                    t_2.g(overlay5);
                    overlay5.setText("100 %");
                }

                // This check also runs after the cap above, so reaching 100 still writes 1.0 to
                // the window before returning.
                if (brightnessLevel >= 0.0f) {

                    OverlayIndicator overlay6 = overlayIndicator;
                    t_2.g(overlay6);
                    overlay6.setProgress((int) brightnessLevel, false);

                    OverlayIndicator overlay7 = overlayIndicator;
                    t_2.g(overlay7);
                    overlay7.setText(((int) brightnessLevel) + " %");
                    if (lp != null) {
                        lp.screenBrightness = brightnessLevel / 100;
                    }
                    act.getWindow().setAttributes(lp);
                    return;
                }
                // Only a level below 0 gets here. It is reset to 0 and the overlay updated without
                // calling setAttributes, so the window keeps the brightness written last.
                brightnessLevel = 0.0f;

                OverlayIndicator overlay8 = overlayIndicator;
                t_2.g(overlay8);
                overlay8.setProgress(0, false);

                OverlayIndicator overlay9 = overlayIndicator;
                t_2.g(overlay9);
                overlay9.setText("0 %");
            } else {
                brightnessLevel -= 1;
                if (brightnessLevel > 100.0f) {
                    brightnessLevel = 100.0f;

                    OverlayIndicator overlay10 = overlayIndicator;
                    t_2.g(overlay10);
                    overlay10.setProgress(100, false);
                    OverlayIndicator overlay11 = overlayIndicator;
                    t_2.g(overlay11);
                    overlay11.setText("100 %");
                }

                if (brightnessLevel >= 0.0f) {
                    OverlayIndicator overlay12 = overlayIndicator;
                    t_2.g(overlay12);
                    overlay12.setProgress((int) brightnessLevel, false);

                    OverlayIndicator overlay13 = overlayIndicator;
                    t_2.g(overlay13);
                    overlay13.setText(((int) brightnessLevel) + " %");
                    if (lp != null) {
                        lp.screenBrightness = brightnessLevel / 100;
                    }
                    act.getWindow().setAttributes(lp);
                    return;
                }
                brightnessLevel = 0.0f;

                OverlayIndicator overlay14 = overlayIndicator;
                t_2.g(overlay14);
                overlay14.setProgress(0, false);
                OverlayIndicator overlay15 = overlayIndicator;
                t_2.g(overlay15);
                overlay15.setText("0 %");
            }
        }
    }


    /**
     * Every view access in this class goes through here; a null binding throws
     * UninitializedPropertyAccessException naming "binding".
     */
    public final VideoPlayerBinding getBinding() {
        VideoPlayerBinding c = binding;
        if (c != null) return c;

        t_2.r("binding");
        throw null;
    }


    /**
     * millis is narrowed to int, so it must stay below Integer.MAX_VALUE. Hours appear only when
     * nonzero. Example: 3725000 gives 1 h, 2 min, 5 s, shown as "01:02:05"; 65000 gives "01:05".
     */
    public final String formatTime(long millis) {
        int totalMs = (int) millis;
        int hours = totalMs / 3600000;
        int minutes = (totalMs / 60000) % 60;
        int seconds = (totalMs % 60000) / 1000;
        String format;
        if (hours > 0) {
            String format2 = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
            t_2.i(format2, "format(format, *args)");
            format = format2;
        } else {
            String format3 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            t_2.i(format3, "format(format, *args)");
            format = format3;
        }
        return format;
    }

    /**
     * Adds the straight segments from (startX, startY) through each batched historical point of
     * pointer 0 to its current position. Example: start (0, 0), one historical point (3, 4) and
     * current (6, 8) give 5 + 5 = 10. The length covers only this event's batch, so callers adding
     * up across events must pass the previous end point in as the start.
     */
    public final float getPathLength(float startX, float startY, MotionEvent ev) {
        int j;
        t_2.j(ev, "ev");
        int c = ev.getHistorySize();
        float pathLength = 0.0f;
        for (int i = 0; i < c; i = j) {
            j = i + 1;

            float x = ev.getHistoricalX(0, i);
            float y = ev.getHistoricalY(0, i);
            pathLength += (float) Math.sqrt(((x - startX) * (x - startX)) + ((y - startY) * (y - startY)));

            startX = x;
            startY = y;
        }
        float pathLength2 = pathLength + ((float) Math.sqrt(((ev.getX(0) - startX) * (ev.getX(0) - startX)) + ((ev.getY(0) - startY) * (ev.getY(0) - startY))));

        return pathLength2;
    }

    @SuppressLint({"SourceLockedOrientationActivity"})
    public final void closeFragment() {
        Activity activity1 = g();
        if (activity1 != null) {
            // Orientation 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so leaving the player
            // always returns the activity to portrait.
            activity1.setRequestedOrientation(1);
        }

        // findNavController throws IllegalStateException if this fragment is not hosted by a
        // NavHostFragment.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
    }


    /** Intrinsics, under the names this class calls it by. */
    private static final class t_2 {
        static void g(Object value) {
            Intrinsics.checkNotNull(value);
        }

        static void i(Object value, String expression) {
            Intrinsics.checkNotNullExpressionValue(value, expression);
        }

        static void j(Object value, String name) {
            Intrinsics.checkNotNullParameter(value, name);
        }

        static void r(String name) {
            Intrinsics.throwUninitializedPropertyAccessException(name);
        }

        /**
         * Null-safe: two nulls are equal, while one null and one non-null value are not.
         */
        static boolean d(Object first, Object second) {
            return Intrinsics.areEqual(first, second);
        }
    }

    /** ResourcesCompat, under the names this class calls it by. */
    private static final class g_2 {
        private static final class b_2 {
            /**
             * Delegates to ResourcesCompat.getColor, passing the theme through unchanged.
             */
            static int a(Resources resources, int id, Resources.Theme theme) {
                return ResourcesCompat.getColor(resources, id, theme);
            }
        }
    }
}
