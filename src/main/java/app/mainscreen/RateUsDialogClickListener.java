/*
 * Opens the rate-us dialog from the main screen's overflow popup. It closes the popup, inflates
 * the dialog layout and looks up each required child view in turn, then wires the five star views
 * and the cancel icon to their listeners and shows the dialog on a transparent window. The first
 * lookup that finds nothing ends the chain, and the method throws a NullPointerException naming
 * that view's resource. Stars one to three use the two-role listeners with type 0, which dismiss
 * the dialog, thank the user and open feedback.
 */
package app.mainscreen;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;

public final class RateUsDialogClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MainFragment mainFragment;

    public RateUsDialogClickListener(PopupWindow popupWindow, MainFragment mainFragment) {
        this.popupWindow = popupWindow;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        MainFragment mainFragment = this.mainFragment;
        MainFragment.Companion companion = MainFragment.Companion;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // The popup is closed first so it is not left behind under the dialog.
        popupWindow.dismiss();
        // Inflated with no parent and not attached; the dialog takes it as its content below.
        View inflate = mainFragment.getLayoutInflater().inflate(R.layout.rateus_dialog, (ViewGroup) null, false);
        // i always holds the id of the view being looked up, so a failed lookup leaves that id for
        // the error at the end; for example, if star3 is absent, i holds star3's id when the chain
        // stops.
        int i = R.id.Rateus_cardView;
        // Each lookup runs only if every earlier one succeeded; the nesting makes the first null
        // stop the chain.
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.Rateus_cardView);
        if (cardView != null) {
            i = R.id.anim_text;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.anim_text);
            if (linearLayout != null) {
                i = R.id.appCompatImageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.appCompatImageView);
                if (appCompatImageView != null) {
                    i = R.id.appCompatTextView2;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.appCompatTextView2);
                    if (appCompatTextView != null) {
                        i = R.id.constraintLayout3;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout3);
                        if (constraintLayout != null) {
                            i = R.id.rate_anim;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.rate_anim);
                            if (lottieAnimationView != null) {
                                i = R.id.rateus_cancel;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.rateus_cancel);
                                if (appCompatImageView2 != null) {
                                    i = R.id.star1;
                                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.star1);
                                    if (findChildViewById != null) {
                                        i = R.id.star2;
                                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.star2);
                                        if (findChildViewById2 != null) {
                                            i = R.id.star3;
                                            View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.star3);
                                            if (findChildViewById3 != null) {
                                                i = R.id.star4;
                                                View findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.star4);
                                                if (findChildViewById4 != null) {
                                                    i = R.id.star5;
                                                    View findChildViewById5 = ViewBindings.findChildViewById(inflate, R.id.star5);
                                                    if (findChildViewById5 != null) {
                                                        // The layout's root view is itself a
                                                        // ConstraintLayout and becomes the dialog's content.
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                        AlertDialog create = new AlertDialog.Builder(mainFragment.requireContext()).create();
                                                        Intrinsics.checkNotNullExpressionValue(create, "Builder(requireContext()).create()");
                                                        Window window = create.getWindow();
                                                        if (window != null) {
                                                            // Colour 0 is fully transparent, so the dialog's
                                                            // default window background does not show behind the
                                                            // layout.
                                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                                        }
                                                        create.setView(constraintLayout2);
                                                        // Each star gets a fresh listener sharing the same
                                                        // dialog and fragment; stars four and five use their
                                                        // own listener classes.
                                                        findChildViewById.setOnClickListener(new RateOrIncognitoClickListener(create, mainFragment, 0));
                                                        findChildViewById2.setOnClickListener(new RateOrCloseTabsClickListener(create, mainFragment, 0));
                                                        findChildViewById3.setOnClickListener(new RateOrCloseTabClickListener(create, mainFragment, 0));
                                                        findChildViewById4.setOnClickListener(new OkDialogCloseListener(create, mainFragment));
                                                        findChildViewById5.setOnClickListener(new OkDialogDismissListener(create, mainFragment));
                                                        // The cancel icon's listener receives only the
                                                        // dialog, with type 0.
                                                        appCompatImageView2.setOnClickListener(new OrientationToggleClickListener(create, 0));
                                                        // Any exception from show is swallowed, so the
                                                        // analytics call below still runs.
                                                        try {
                                                            create.show();
                                                        } catch (Exception unused) {
                                                        }
                                                        try {
                                                            mainFragment.logEvent("Main_screen_more_option_rateus_button");
                                                        } catch (Exception unused2) {
                                                        }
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
        // Reached only after a failed lookup; getResourceName turns the id in i into its
        // package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
