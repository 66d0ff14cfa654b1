/*
 * Builds and shows the action menu for one history row, anchored to the row's side-menu button,
 * with the same popup setup and placement rule as the downloads menu. The anchor comes through a
 * Ref.ObjectRef filled by HistoryAdapter. Each menu action receives the adapter, the entry and
 * this popup, and the delete action also gets the row position.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.databinding.HistoryMenuBinding;
import app.store.HistoryEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MenuPopupLambda extends Lambda<Unit> implements Function0<Unit> {
    public final HistoryAdapter adapter;
    public final Ref.ObjectRef<ImageView> anchor;
    public final HistoryEntry item;
    public final int position;

    public MenuPopupLambda(HistoryAdapter historyAdapter, Ref.ObjectRef<ImageView> objectRef, HistoryEntry historyItem, int i) {
        super(0);
        this.adapter = historyAdapter;
        this.anchor = objectRef;
        this.item = historyItem;
        this.position = i;
    }

    @Override
    public final Unit invoke() {
        LayoutInflater from = LayoutInflater.from(this.adapter.context);
        PopupWindow popupWindow = new PopupWindow(this.adapter.context);
        HistoryMenuBinding inflate = HistoryMenuBinding.inflate(from);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Being focusable, having a background and allowing outside touches together make a tap
        // outside close the popup.
        popupWindow.setOutsideTouchable(true);
        // -2 is WRAP_CONTENT for both dimensions.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setContentView(inflate.root);
        int[] iArr = new int[2];
        this.anchor.element.getLocationInWindow(iArr);
        int i = iArr[1];
        // Display height in pixels; the check below compares the anchor's window y with half of
        // it. For example, y 900 against 800 on a 1600-pixel display opens the menu upward.
        int i2 = this.adapter.context.getResources().getDisplayMetrics().heightPixels;
        int height = this.anchor.element.getHeight();
        // In the lower half of the screen the menu opens above the anchor
        if (i > (i2 * 2) / 4) {
            // Shifts the menu up by five anchor heights, for example 240 pixels for a 48-pixel
            // button.
            popupWindow.showAsDropDown(this.anchor.element, 0, -Math.abs(height * 5));
        } else {
            popupWindow.showAsDropDown(this.anchor.element, 0, 0);
        }
        // Each action gets the popup itself so it can act on the open menu.
        inflate.share.setOnClickListener(new ShareItemClickListener(this.adapter, this.item, popupWindow));
        inflate.delete.setOnClickListener(new HistoryDeleteClickListener(this.adapter, this.position, popupWindow, this.item));
        inflate.copyLink.setOnClickListener(new CopyHistoryLinkClickListener(this.adapter, this.item, popupWindow));
        inflate.openNewTab.setOnClickListener(new OpenNewTabClickListener(this.adapter, this.item, popupWindow));
        inflate.openIncognito.setOnClickListener(new OpenIncognitoClickListener(this.adapter, this.item, popupWindow));
        return Unit.INSTANCE;
    }
}
