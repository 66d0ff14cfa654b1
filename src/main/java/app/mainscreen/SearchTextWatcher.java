/*
 * Updates the search box's trailing icon as the user types, and keeps MainFragment.hasVideoList in
 * step with whether the box holds any text.
 */
package app.mainscreen;

import android.text.Editable;
import android.text.TextWatcher;

import sdm.video.downloader.allvideodownloader.R;

public final class SearchTextWatcher implements TextWatcher {
    public final MainFragment fragment;

    @Override
    public final void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null", which counts as non-empty
        // here.
        if (String.valueOf(s).length() > 0) {
            // Visibility 0 is View.VISIBLE. With the web page showing, the icon is a home icon;
            // otherwise it is a cross icon.
            if (this.fragment.getBinding().webView.getVisibility() == 0) {
                this.fragment.getBinding().searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.home_icon, 0);
            } else {
                this.fragment.getBinding().searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cross_icon, 0);
            }

            this.fragment.hasVideoList = true;
        } else {
            this.fragment.getBinding().searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.seacrh_icon, 0);
            this.fragment.hasVideoList = false;
        }

    }

    public SearchTextWatcher(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
