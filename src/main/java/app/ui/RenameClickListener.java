/*
 * Rename action for a downloaded file's popup menu. With write-storage permission it inflates the
 * rename layout, checks the required views and pre-fills the field with the file's base name. It
 * then shows a dialog that cannot be cancelled, with the OK button disabled. Typing, taps on the
 * field and both buttons go to four listeners that share the binding and a Ref.ObjectRef text
 * holder. Without the permission it only requests it through the Permissions library.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.databinding.RenameDialogBinding;
import app.fragment.BaseFragment;
import app.gallery.PermissionResultFragment;
import kotlin.io.FilesKt;

import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;

import kotlin.jvm.internal.Ref;

import sdm.video.downloader.allvideodownloader.R;

public final class RenameClickListener implements View.OnClickListener {
    public final DownloadedAdapter fragment;
    public final File file;
    public final PopupWindow popupWindow;

    public RenameClickListener(DownloadedAdapter downloadedAdapter, File file2, PopupWindow popupWindow2) {
        this.fragment = downloadedAdapter;
        this.file = file2;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        DownloadedAdapter downloadedAdapter = this.fragment;
        File file2 = this.file;
        PopupWindow popupWindow2 = this.popupWindow;
        BaseFragment historyListener = downloadedAdapter.fragment;
        if (historyListener != null) {
            historyListener.logEvent("downloads_completed_item_rename");
        }
        Context context = downloadedAdapter.context;
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            String str = "Missing required view with ID: ";
            TypedValue typedValue = new TypedValue();
            TypedValue typedValue2 = new TypedValue();
            Resources.Theme theme = downloadedAdapter.context.getTheme();
            if (theme != null) {
                theme.resolveAttribute(R.attr.textcolor, typedValue, true);
            }
            if (theme != null) {
                theme.resolveAttribute(R.attr.textcolorLight, typedValue2, true);
            }
            // i is the colour resource behind textcolorLight; it paints the disabled OK button and
            // is also passed to the text watcher.
            int i = typedValue2.resourceId;
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            // objectRef starts as an empty string and is the same object given to the text
            // watcher, the clear-touch listener and the confirm listener.
            objectRef.element = "";
            Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
            // objectRef2 receives the original base name below and is handed only to the text
            // watcher.
            objectRef2.element = "";
            View inflate = LayoutInflater.from(downloadedAdapter.context).inflate(R.layout.rename_dialog, null, false);
            // i2 names the view being looked up, so a missing view is reported by its resource
            // name.
            int i2 = R.id.rename_cancel_button;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.rename_cancel_button);
            if (appCompatButton != null) {
                i2 = R.id.rename_edittext;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.rename_edittext);
                if (editText != null) {
                    i2 = R.id.rename_ok_button;
                    AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.rename_ok_button);
                    if (appCompatButton2 != null) {
                        // The binding is built by hand from the three checked views, with the root
                        // cast to CardView, which must be the layout's root type.
                        RenameDialogBinding renameDialogBinding = new RenameDialogBinding((CardView) inflate, appCompatButton, editText, appCompatButton2);
                        AlertDialog create = new AlertDialog.Builder(downloadedAdapter.context).create();
                        create.setCanceledOnTouchOutside(false);
                        create.setCancelable(false);
                        Window window = create.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        create.setView((CardView) inflate);
                        // getNameWithoutExtension drops the text from the last dot onward:
                        // "clip.mp4" gives "clip" and "a.tar.gz" gives "a.tar", while a name with
                        // no dot is kept whole.
                        editText.setText(FilesKt.getNameWithoutExtension(file2));
                        objectRef2.element = FilesKt.getNameWithoutExtension(file2);
                        // The OK button starts disabled in the light text colour
                        appCompatButton2.setTextColor(ContextCompat.getColor(context, i));
                        // The cross icon goes in the field's right-hand drawable slot;
                        // ClearTextTouchListener is attached to this field just below.
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cross_icon, 0);
                        appCompatButton2.setClickable(false);
                        // Both clickable and enabled are cleared, so the OK button ignores taps
                        // until a listener turns them back on.
                        appCompatButton2.setEnabled(false);
                        editText.addTextChangedListener(new SearchTextWatcher(objectRef, renameDialogBinding, objectRef2, downloadedAdapter, i));
                        editText.setOnTouchListener(new ClearTextTouchListener(renameDialogBinding, objectRef));
                        appCompatButton.setOnClickListener(new RenameCancelClickListener(downloadedAdapter, create));
                        appCompatButton2.setOnClickListener(new RenameConfirmClickListener(downloadedAdapter, renameDialogBinding, objectRef, file2, create));
                        create.show();
                        // The popup is closed only after the dialog shows; the permission path
                        // below leaves it open.
                        popupWindow2.dismiss();
                        return;
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i2);
            // Thrown when any of the three lookups fails, with the fixed prefix and the missing
            // view's full resource name.
            throw new NullPointerException(str.concat(resourceName));
        }
        NoOpBooleanConsumerTwo renameDismissCallback = NoOpBooleanConsumerTwo.INSTANCE;
        // NoOpBooleanConsumerTwo.INSTANCE is the result callback, and nothing in this method acts
        // on the answer, so no dialog comes from this click.
        PermissionResultFragment permissionResultFragment = new PermissionResultFragment(renameDismissCallback);
        Permissions.check(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, permissionResultFragment);
    }
}
