/*
 * A click handler whose variant code picks one of two jobs. Variant 0 updates the feedback form's
 * send button: it is clickable when any of nine options is checked or the text is non-empty. Any
 * other variant opens the tabs screen's overflow menu. It inflates tab_menu_layout, finds its four
 * text items, wraps them in a TabMenuBinding, and shows the card in a focusable PopupWindow
 * anchored to the menu button. Each item then gets a listener that holds both the fragment and the
 * popup.
 */
package app.downloader.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.events.TabMenuBinding;
import app.fragment.BaseFragment;
import app.mainscreen.MenuItemClickListener;
import app.mainscreen.RateOrCloseTabClickListener;
import app.mainscreen.RateOrCloseTabsClickListener;
import app.mainscreen.RateOrIncognitoClickListener;
import androidx.core.content.ContextCompat;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;

public final class FeedbackOrTabsMenuClickListener implements View.OnClickListener {
    /**
     * 0 chooses the feedback branch and any other value the tabs menu. The cast in onClick assumes
     * the owner is the matching fragment type.
     */
    public final int variant;
    public final BaseFragment owner;

    public FeedbackOrTabsMenuClickListener(BaseFragment baseFragment, int variant) {
        this.variant = variant;
        this.owner = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.owner;
                if (feedbackFragment.getBinding().firstOption.isChecked() || feedbackFragment.getBinding().secondOption.isChecked() || feedbackFragment.getBinding().thirdOption.isChecked() || feedbackFragment.getBinding().fourthOption.isChecked() || feedbackFragment.getBinding().fifthOption.isChecked() || feedbackFragment.getBinding().sixthOption.isChecked() || feedbackFragment.getBinding().seventhOption.isChecked() || feedbackFragment.getBinding().eighthOption.isChecked() || feedbackFragment.getBinding().ninthOption.isChecked()) {
                    View sendButton = feedbackFragment.getBinding().sendButton;
                    Context context = feedbackFragment.requireContext();
                    sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonActive)));
                    feedbackFragment.getBinding().sendButton.setClickable(true);
                    return;
                }
                CharSequence text = feedbackFragment.getBinding().feedbackTextview.getText();
                // With every option unchecked, non-empty text alone still enables the button.
                // Otherwise the final block makes it unclickable.
                if (text.length() > 0) {
                    View sendButton2 = feedbackFragment.getBinding().sendButton;
                    Context context2 = feedbackFragment.requireContext();
                    sendButton2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context2, R.color.ButtonActive)));
                    feedbackFragment.getBinding().sendButton.setClickable(true);
                    return;
                }
                View sendButton3 = feedbackFragment.getBinding().sendButton;
                Context context3 = feedbackFragment.requireContext();
                sendButton3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context3, R.color.ButtonActive)));
                feedbackFragment.getBinding().sendButton.setClickable(false);
                return;
            default:
                TabsFragment tabsFragment = (TabsFragment) this.owner;
                LayoutInflater inflater = LayoutInflater.from(tabsFragment.requireContext());
                PopupWindow popupWindow = new PopupWindow(tabsFragment.requireContext());
                // Inflated with a null parent and attachToRoot false, because the view becomes the
                // popup's content rather than part of the fragment's layout.
                View menuView = inflater.inflate(R.layout.tab_menu_layout, null, false);
                // missingId is set before each lookup, so if that lookup returns null the
                // exception names exactly the view that failed.
                int missingId = R.id.close_all_tabs_tabsmenu;
                // The four lookups are nested. The first null breaks the chain and falls through
                // to the throw, so all four views must exist for the menu to open.
                AppCompatTextView closeAllTabsTabsmenu = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, missingId);
                if (closeAllTabsTabsmenu != null) {
                    missingId = R.id.close_current_tab_tabsmenu;
                    AppCompatTextView closeCurrentTabTabsmenu = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, missingId);
                    if (closeCurrentTabTabsmenu != null) {
                        missingId = R.id.incognito_tab_tabsmenu;
                        AppCompatTextView newIncognitoTabTabsmenu = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, missingId);
                        if (newIncognitoTabTabsmenu != null) {
                            missingId = R.id.new_tab_tabsmenu;
                            AppCompatTextView newTabTabsmenu = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(menuView, missingId);
                            if (newTabTabsmenu != null) {
                                MaterialCardView root = (MaterialCardView) menuView;
                                TabMenuBinding menuBinding = new TabMenuBinding(root, closeAllTabsTabsmenu, closeCurrentTabTabsmenu, newIncognitoTabTabsmenu, newTabTabsmenu);
                                // Colour 0 is fully transparent, so only the card itself shows.
                                // Focusable and outside-touchable let the popup take input and
                                // respond to touches outside it.
                                popupWindow.setFocusable(true);
                                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                                popupWindow.setOutsideTouchable(true);
                                // -2 is WRAP_CONTENT, so the popup sizes itself to the card.
                                popupWindow.setWidth(-2);
                                popupWindow.setHeight(-2);
                                popupWindow.setContentView(root);
                                // getLocationInWindow fills index 0 with the x and index 1 with
                                // the y of the button's top-left corner, in window pixels.
                                int[] location = new int[2];
                                tabsFragment.getBinding().menuButton.getLocationInWindow(location);
                                int y = location[1];
                                // heightPixels*2/4 is half the display height; for example, 2400
                                // px gives 1200.
                                int halfScreenHeight = (tabsFragment.getResources().getDisplayMetrics().heightPixels * 2) / 4;
                                int height = tabsFragment.getBinding().menuButton.getHeight();
                                // Open the menu above the anchor when it sits in the lower half of the screen.
                                if (y > halfScreenHeight) {
                                    // The upward shift is six button heights, and Math.abs keeps
                                    // it negative. A 48 px button moves the popup 288 px up from
                                    // its usual spot just below the button.
                                    popupWindow.showAsDropDown(tabsFragment.getBinding().menuButton, 0, -Math.abs(height * 6));
                                } else {
                                    // In the upper half of the screen the popup opens directly
                                    // below the button with no offset.
                                    popupWindow.showAsDropDown(tabsFragment.getBinding().menuButton, 0, 0);
                                }
                                ((AppCompatTextView) menuBinding.newTab).setOnClickListener(new MenuItemClickListener(tabsFragment, popupWindow));
                                ((AppCompatTextView) menuBinding.incognitoTab).setOnClickListener(new RateOrIncognitoClickListener(tabsFragment, popupWindow, 1));
                                ((AppCompatTextView) menuBinding.closeAllTabs).setOnClickListener(new RateOrCloseTabsClickListener(tabsFragment, popupWindow, 1));
                                ((AppCompatTextView) menuBinding.closeCurrentTab).setOnClickListener(new RateOrCloseTabClickListener(tabsFragment, popupWindow, 1));
                                // Reached after the popup is shown and all four items have
                                // listeners: new tab, incognito, close all and close current. The
                                // last three are built with variant 1.
                                return;
                            }
                        }
                    }
                }
                // getResourceName turns the failing id into its full resource name for the
                // message.
                String message = "Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
        }
    }
}
