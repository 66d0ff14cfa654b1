/*
 * Holds the fragment_video_player views twice: once under their layout names and once under the
 * alias names other callers read. Each alias is assigned from the same constructor argument as its
 * layout field, so both names refer to one view object. All fields are final, so which view an
 * alias names can only change in the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_video_player: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectVideoPlayerFragment passes them.
 */
public final class VideoPlayerBinding {
    public final ConstraintLayout root;
    public final ImageView dataImageView;
    public final TextView current;
    public final ImageView pause;
    public final ImageView screenRotation;
    public final SeekBar seekbar;
    public final LinearLayout showProgress;
    public final TextView textView2;
    public final TextView total;
    public final LinearLayout videoPlayerHeaderLayout;
    public final ImageView videosBack;
    public final VideoView videoview;
    // The same views under the names other callers use.
    public final ImageView imageView;
    public final TextView positionText;
    public final TextView currentTimeText;
    public final ImageView playPauseButton;
    public final ImageView orientationButton;
    public final SeekBar seekBar;
    public final LinearLayout controlsLayout;
    public final LinearLayout bottomControls;
    public final TextView titleText;
    public final TextView durationText;
    public final LinearLayout topControls;
    public final ImageView backButton;
    public final VideoView videoView;

    /**
     * The arguments must arrive in exactly this order. Several share a type (current, textView2
     * and total are all TextView), so a swapped pair still compiles and silently binds the wrong
     * view.
     */
    public VideoPlayerBinding(ConstraintLayout root, ImageView dataImageView, TextView current, ImageView pause, ImageView screenRotation, SeekBar seekbar, LinearLayout showProgress, TextView textView2, TextView total, LinearLayout videoPlayerHeaderLayout, ImageView videosBack, VideoView videoview) {
        this.root = root;
        this.dataImageView = dataImageView;
        this.current = current;
        this.pause = pause;
        this.screenRotation = screenRotation;
        this.seekbar = seekbar;
        this.showProgress = showProgress;
        this.textView2 = textView2;
        this.total = total;
        this.videoPlayerHeaderLayout = videoPlayerHeaderLayout;
        this.videosBack = videosBack;
        this.videoview = videoview;
        // From here on only references are copied. Each alias is the identical view, so, for
        // example, imageView == dataImageView.
        this.imageView = dataImageView;
        // current backs two aliases. Text set through positionText is the same text
        // currentTimeText shows.
        this.positionText = current;
        this.currentTimeText = current;
        this.playPauseButton = pause;
        this.orientationButton = screenRotation;
        this.seekBar = seekbar;
        // showProgress also backs two aliases. Hiding controlsLayout hides bottomControls, because
        // they are one LinearLayout.
        this.controlsLayout = showProgress;
        this.bottomControls = showProgress;
        this.titleText = textView2;
        this.durationText = total;
        this.topControls = videoPlayerHeaderLayout;
        this.backButton = videosBack;
        this.videoView = videoview;
    }
}
