/*
 * Handles clicks for three screens, selected by the kind given at construction. Kind 0 opens the
 * player from a ProgressFragment with a fixed video, kind 1 re-evaluates the feedback form's
 * submit button, and any other kind starts the premium purchase from ProFragment. Each branch
 * casts the stored fragment to its own type, so the kind and the fragment must agree. The purchase
 * branch reads shared billing state from AppFlags and either queries product details
 * asynchronously or falls back to AppFlags.launchPurchase.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.billing2.AppFlags;
import app.billing.ProductQueryCallback;
import app.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.ProFragment;

public final class ProgressClickListener implements View.OnClickListener {
    /**
     * 0 selects the player branch, 1 the feedback branch, and any other value the purchase branch.
     */
    public final int kind;
    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseFragment frag;

        switch (kind) {
            case 0:
                frag = this.fragment;
                ProgressFragment progressFragment = (ProgressFragment) frag;
                // A null fragment fails here with NullPointerException.
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");

                String videoId = "x7zw51n";
                // Fixed video id and title passed to the player destination as arguments.
                Bundle args = new Bundle();
                args.putString("videoId", videoId);

                String videoName = "Volvo Will Go All-Electric and Sell Cars Exclusively Online by 2030";
                args.putString("videoName", videoName);

                frag.navigateToFragment(
                        R.id.dailymotionPlayerFragment,
                        R.id.action_homeFragment_to_dailymotionPlayerFragment,
                        args
                );
                break;
            case 1:
                frag = this.fragment;

                FeedbackFragment feedbackFragment = (FeedbackFragment) frag;

                int os = FeedbackFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");

                boolean firstReasonChecked = feedbackFragment.getBinding().firstReason.isChecked();
                // The submit button is made unclickable only when all nine reasons are unchecked
                // and the free text is empty; any checked box or any typed character makes it
                // clickable.
                if (!firstReasonChecked && !feedbackFragment.getBinding().secondReason.isChecked()
            && !feedbackFragment.getBinding().thirdReason.isChecked()
            && !feedbackFragment.getBinding().fourthReason.isChecked()
            && !feedbackFragment.getBinding().fifthReason.isChecked()
            && !feedbackFragment.getBinding().sixthReason.isChecked()
            && !feedbackFragment.getBinding().seventhReason.isChecked()
            && !feedbackFragment.getBinding().eighthReason.isChecked()
            && !feedbackFragment.getBinding().ninthReason.isChecked()
    ) {
                    CharSequence feedbackText = feedbackFragment.getBinding().feedbackTextview.getText();

                    Intrinsics.checkNotNullExpressionValue(feedbackText, "binding.feedbackTextview.text");
                    // An empty text of length 0 counts as no input, while a single character makes
                    // hasText true.
                    boolean hasText = feedbackText.length() > 0;

                    if (!hasText) {
                        View submitBtn = feedbackFragment.getBinding().submitButton;
                        Context ctx = feedbackFragment.requireContext();
                        ColorStateList tintListForOne = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(ctx, R.color.ButtonActive));
                        submitBtn.setBackgroundTintList(tintListForOne);
                        feedbackFragment.getBinding().submitButton.setClickable(false);


                        // Returning early skips the enabling step below.
                        return;
                    }
                }


                // Reached when at least one reason is checked or some text was entered.
                View submitBtn2 = feedbackFragment.getBinding().submitButton;
                Context ctx = feedbackFragment.requireContext();
                ColorStateList tintListForTwo = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(ctx, R.color.ButtonActive));
                submitBtn2.setBackgroundTintList(tintListForTwo);
                feedbackFragment.getBinding().submitButton.setClickable(true);
                break;
            default:
                frag = this.fragment;
                ProFragment proFragment = (ProFragment) frag;
                int value = ProFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(proFragment, "this$0");

                // Logged before the host check, so the event is recorded even when no purchase can
                // start.
                proFragment.logEvent("premium_frag_continue");

                FragmentActivity act = proFragment.getActivity();
                // Without a host activity the click does nothing, since both purchase paths need
                // the activity.
                if (act != null) {
                    AppFlags flags = new AppFlags(proFragment.requireContext());
                    com.android.billingclient.api.BillingClient currentClient = AppFlags.billingClient;

                    // When the billing client is ready, product details are queried first and
                    // ProductQueryCallback receives them along with the activity; otherwise
                    // launchPurchase is called directly on the new AppFlags.
                    if (AppFlags.billingReady) {

                        ArrayList products = new ArrayList();
                        products.add("sdm_pro_downloader");

                        // The query list holds exactly one in-app product id, copied from the list
                        // built above.
                        ArrayList list2 = new ArrayList((ArrayList) products);

                        com.android.billingclient.api.BillingClient billingClient = AppFlags.billingClient;


                        // Type inapp marks a one-time product rather than a subscription.
                        com.android.billingclient.api.SkuDetailsParams.Builder params = com.android.billingclient.api.SkuDetailsParams.newBuilder();
                        params.setType("inapp");
                        params.setSkusList(list2);

                        ProductQueryCallback callback = new ProductQueryCallback(act);

                        billingClient.querySkuDetailsAsync(params.build(), callback);
                    } else {
                        flags.launchPurchase(act);
                    }
                }
                break;
        }

    }


    public ProgressClickListener(final BaseFragment fragment,
                                 int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


}
