/*
 * Keeps a rename dialog's field and action button in step with what the user types. On each change
 * it writes the text into the shared query holder, shows a clear icon at the field's end while
 * text is present, and enables the action button only for text that is non-empty and differs from
 * previousQuery.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.databinding.RenameDialogBinding;
import sdm.video.downloader.allvideodownloader.R;

public final class SearchTextWatcher implements TextWatcher {
    public final DownloadedAdapter owner;
    public final RenameDialogBinding binding;
    public final kotlin.jvm.internal.Ref.ObjectRef<String> previousQuery;
    public final kotlin.jvm.internal.Ref.ObjectRef<String> query;
    /**
     * Colour resource for the action button whenever it is disabled.
     */
    public final int colorRes;

    @java.lang.Override
    public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // no implementation needed
    }

    @java.lang.Override
    public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // query is a shared Ref, so any code holding the same Ref reads the latest text after each
        // keystroke.
        query.element = String.valueOf(p0);

        if (query.element.length() > 0) {
            binding.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cross_icon, 0);
        } else {
            binding.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Example: with previousQuery "clip", typing "clip" leaves the button in colorRes and
        // disabled, "clip2" turns it base-coloured and enabled, and clearing the field disables it
        // again.
        if (kotlin.jvm.internal.Intrinsics.areEqual(query.element, previousQuery.element)) {
            TextView textView = binding.actionButton;
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(owner.context, colorRes));
            binding.actionButton.setClickable(false);
            binding.actionButton.setEnabled(false);
        } else {
            if (query.element.length() > 0) {
                TextView textView2 = binding.actionButton;
                textView2.setTextColor(androidx.core.content.ContextCompat.getColor(owner.context, R.color.baseColor));
                binding.actionButton.setClickable(true);
                binding.actionButton.setEnabled(true);
            } else {
                TextView textView3 = binding.actionButton;
                textView3.setTextColor(androidx.core.content.ContextCompat.getColor(owner.context, colorRes));
                binding.actionButton.setClickable(false);
                binding.actionButton.setEnabled(false);
            }
        }
    }

    @java.lang.Override
    public final void afterTextChanged(Editable p0) {
        // no implementation needed
    }

    public SearchTextWatcher(kotlin.jvm.internal.Ref.ObjectRef<String> query, RenameDialogBinding binding, kotlin.jvm.internal.Ref.ObjectRef<String> previousQuery, DownloadedAdapter owner, int colorRes) {
        this.query = query;
        this.binding = binding;
        this.previousQuery = previousQuery;
        this.owner = owner;
        this.colorRes = colorRes;
    }
}
