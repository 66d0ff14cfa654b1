/*
 * Builds the bookmark's action menu as a PopupWindow beside the anchor image, shows it, then wires
 * its five options. Each option's listener receives the same window and the bookmark, and delete
 * also gets the row position.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.databinding.PopupMenuBinding;
import app.store.Bookmark;

public final class ShowPopupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BookmarkAdapter owner;
    public final kotlin.jvm.internal.Ref.ObjectRef<ImageView> anchor;
    public final Bookmark data;
    public final int position;

    public ShowPopupAction(BookmarkAdapter owner, kotlin.jvm.internal.Ref.ObjectRef<ImageView> anchor, Bookmark data, int position) {
        super(0);
        this.owner = owner;
        this.anchor = anchor;
        this.data = data;
        this.position = position;
    }

    @java.lang.Override
    public final Object invoke() {
        LayoutInflater inflater = LayoutInflater.from(this.owner.context);
        PopupWindow window = new PopupWindow(this.owner.context);
        PopupMenuBinding binding = PopupMenuBinding.inflate(inflater);
        window.setFocusable(true);
        // Colour 0 is fully transparent, so only the inflated menu layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        // -2 is the wrap-content size, so the window takes the menu's own measured size.
        window.setWidth(-2);
        window.setHeight(-2);
        window.setContentView(binding.root);
        int[] location = new int[2];
        anchor.element.getLocationInWindow(location);
        int anchorY = location[1];
        // Half the screen height, e.g. 2000 pixels gives 1000; an anchor at y 1200 with height 48
        // is then shown with a vertical offset of -240, five anchor heights up.
        int halfScreen = this.owner.context.getResources().getDisplayMetrics().heightPixels * 2 / 4;
        int height = anchor.element.getHeight();
        // anchors in the lower half of the screen open the popup above them
        if (anchorY > halfScreen) {
            window.showAsDropDown(anchor.element, 0, -Math.abs(height * 5));
        } else {
            window.showAsDropDown(anchor.element, 0, 0);
        }
        // Listeners are attached after showing and take effect for taps on the menu already on
        // screen.
        binding.shareOption.setOnClickListener(new ShareClickListener(owner, data, window));
        binding.deleteOption.setOnClickListener(new DeleteBookmarkClickListener(owner, position, window, data));
        binding.copyOption.setOnClickListener(new CopyLinkClickListener(owner, data, window));
        binding.editOption.setOnClickListener(new OpenNewBookmarkClickListener(owner, data, window));
        binding.openOption.setOnClickListener(new OpenIncognitoBookmarkClickListener(owner, data, window));
        return kotlin.Unit.INSTANCE;
    }
}
