/*
 * Holds the trending player screen's views as final fields: the player, the play-pause icon, the
 * download animation, the share layout and four text views. The caller supplies every view. The
 * constructor stores each view under its primary name and again under exactly one alias, so every
 * view has two fields that refer to the same object.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of fragment_trending_watch: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectTrendingWatchFragment passes them.
 */
public final class TrendingWatchBinding {
    public final ConstraintLayout root;
    public final TextView comments;
    public final LottieAnimationView downlaodButton;
    public final ImageView playPauseButton;
    public final LinearLayout share;
    public final TextView upVote;
    public final TextView videoTitle;
    public final TextView videodescription;
    public final PlayerView videoview;
    // The same views under the names other callers use.
    public final TextView commentCountText;
    public final LottieAnimationView actionButton;
    public final ImageView playPauseIcon;
    public final LinearLayout menuButton;
    public final TextView upVoteCountText;
    public final TextView userNameText;
    public final TextView titleText;
    public final PlayerView playerView;

    /**
     * Four parameters are TextView: comments, upVote, videoTitle and videodescription. Reordering
     * them still compiles, but then puts the count, vote and title texts into the wrong fields.
     */
    public TrendingWatchBinding(ConstraintLayout root, TextView comments, LottieAnimationView downlaodButton, ImageView playPauseButton, LinearLayout share, TextView upVote, TextView videoTitle, TextView videodescription, PlayerView videoview) {
        this.root = root;
        this.comments = comments;
        this.downlaodButton = downlaodButton;
        this.playPauseButton = playPauseButton;
        this.share = share;
        this.upVote = upVote;
        this.videoTitle = videoTitle;
        this.videodescription = videodescription;
        this.videoview = videoview;
        // commentCountText and upVoteCountText alias comments and upVote, so a count written
        // through either name shows in the same TextView.
        this.commentCountText = comments;
        this.actionButton = downlaodButton;
        this.playPauseIcon = playPauseButton;
        this.menuButton = share;
        this.upVoteCountText = upVote;
        // userNameText holds videoTitle and titleText holds videodescription, so text set through
        // titleText appears in videodescription.
        this.userNameText = videoTitle;
        this.titleText = videodescription;
        // playerView is the same PlayerView as videoview; attaching a player through either name
        // attaches it to the one view.
        this.playerView = videoview;
    }
}
