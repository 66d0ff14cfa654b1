package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_web_view_not_found: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectWebViewNotFoundFragment passes them.
 */
public final class WebViewNotFoundBinding {
    public final ConstraintLayout root;
    public final Button installButton;
    public final Button closeAppButton;
    public final TextView textview;
    public final ImageView webViewNotFoundCancel;

    /**
     * This binding has no alias fields. installButton and closeAppButton are both Buttons and must
     * stay in the order FragmentViewInjector.injectWebViewNotFoundFragment passes them.
     */
    public WebViewNotFoundBinding(ConstraintLayout root, Button installButton, Button closeAppButton, TextView textview, ImageView webViewNotFoundCancel) {
        this.root = root;
        this.installButton = installButton;
        this.closeAppButton = closeAppButton;
        this.textview = textview;
        this.webViewNotFoundCancel = webViewNotFoundCancel;
    }
}
