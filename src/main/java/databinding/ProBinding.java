package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_pro: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectProFragment passes them.
 */
public final class ProBinding {
    public final ConstraintLayout root;
    public final TextView premiumLater;
    public final Button premiumokButton;
    public final TextView priceTextview;
    public final ImageView proCancel;
    // The same views under the names other callers use.
    public final TextView closeButton;
    public final Button continueButton;
    public final TextView descriptionText;
    public final ImageView subscribeButton;

    /**
     * premiumLater and priceTextview are both TextViews, so swapping them at the call still
     * compiles. The order must match FragmentViewInjector.injectProFragment.
     */
    public ProBinding(ConstraintLayout root, TextView premiumLater, Button premiumokButton, TextView priceTextview, ImageView proCancel) {
        this.root = root;
        this.premiumLater = premiumLater;
        this.premiumokButton = premiumokButton;
        this.priceTextview = priceTextview;
        this.proCancel = proCancel;
        // The aliases follow argument position: closeButton is premiumLater, and subscribeButton
        // is proCancel, the ImageView.
        this.closeButton = premiumLater;
        this.continueButton = premiumokButton;
        this.descriptionText = priceTextview;
        this.subscribeButton = proCancel;
    }
}
