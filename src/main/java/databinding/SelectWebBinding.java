/*
 * Holds the site-selection screen's views as final fields: nine site checkboxes, a done control
 * and two ad containers. The constructor stores each checkbox under its cb name and again under a
 * matching name ending in Check. The done control is also stored as actionButton. Since each pair
 * is one object, checked state read through either name always agrees.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_select_web: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectSelectWebFragment passes them.
 */
public final class SelectWebBinding {
    public final ConstraintLayout root;
    public final FrameLayout admobNativeContainer;
    /**
     * Every checkbox field here is final and set once in the constructor, so the binding never
     * switches to another CheckBox.
     */
    public final CheckBox cbDailMotion;
    public final CheckBox cbFBWatch;
    public final CheckBox cbFaceBook;
    public final CheckBox cbGoogle;
    public final CheckBox cbInstagram;
    public final CheckBox cbLikee;
    public final CheckBox cbTiktok;
    public final CheckBox cbTwitter;
    public final CheckBox cbVimeo;
    public final TextView ivDone;
    public final ConstraintLayout parentNativeContainer;
    // The same views under the names other callers use.
    public final TextView actionButton;
    public final CheckBox dailymotionCheck;
    public final CheckBox fbWatchCheck;
    public final CheckBox facebookCheck;
    public final CheckBox googleCheck;
    public final CheckBox instagramCheck;
    public final CheckBox likeeCheck;
    public final CheckBox tiktokCheck;
    public final CheckBox twitterCheck;
    public final CheckBox vimeoCheck;

    /**
     * The nine CheckBox parameters sit in a row, and root and parentNativeContainer are both
     * ConstraintLayout. Arguments swapped within either group compile, so their order must follow
     * the parameter list exactly.
     */
    public SelectWebBinding(ConstraintLayout root, FrameLayout admobNativeContainer, CheckBox cbDailMotion, CheckBox cbFBWatch, CheckBox cbFaceBook, CheckBox cbGoogle, CheckBox cbInstagram, CheckBox cbLikee, CheckBox cbTiktok, CheckBox cbTwitter, CheckBox cbVimeo, TextView ivDone, ConstraintLayout parentNativeContainer) {
        this.root = root;
        this.admobNativeContainer = admobNativeContainer;
        this.cbDailMotion = cbDailMotion;
        this.cbFBWatch = cbFBWatch;
        this.cbFaceBook = cbFaceBook;
        this.cbGoogle = cbGoogle;
        this.cbInstagram = cbInstagram;
        this.cbLikee = cbLikee;
        this.cbTiktok = cbTiktok;
        this.cbTwitter = cbTwitter;
        this.cbVimeo = cbVimeo;
        this.ivDone = ivDone;
        this.parentNativeContainer = parentNativeContainer;
        // actionButton holds ivDone, which is a TextView, so a click listener set through either
        // name is the one listener on that view.
        this.actionButton = ivDone;
        // Each cb field pairs with one Check alias; for example, cbVimeo.isChecked() and
        // vimeoCheck.isChecked() return the same value at every moment, because both read one
        // CheckBox.
        this.dailymotionCheck = cbDailMotion;
        this.fbWatchCheck = cbFBWatch;
        this.facebookCheck = cbFaceBook;
        this.googleCheck = cbGoogle;
        this.instagramCheck = cbInstagram;
        this.likeeCheck = cbLikee;
        this.tiktokCheck = cbTiktok;
        this.twitterCheck = cbTwitter;
        // The vimeo pair is the last of the nine checkbox aliases, and it completes the set of
        // fields.
        this.vimeoCheck = cbVimeo;
    }
}
