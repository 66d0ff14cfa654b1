/*
 * Confirm button of the rename dialog for a downloaded file. It logs the choice and rejects a
 * blank entry with an error on the text field. Otherwise it starts
 * RenameFileCoroutineKt.renameFile on the IO dispatcher with the adapter, the name held in the
 * shared ObjectRef, the file and the dialog.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.databinding.RenameDialogBinding;
import app.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import sdm.video.downloader.allvideodownloader.R;

public final class RenameConfirmClickListener implements View.OnClickListener {

    public final DownloadedAdapter owner;
    public final RenameDialogBinding binding;
    /**
     * Shared with ClearTextTouchListener, which sets element to an empty string when the field is
     * cleared. The name passed to renameFile is read from here, not from the text field.
     */
    public final ObjectRef name;
    public final File file;
    public final AlertDialog dialog;

    public RenameConfirmClickListener(final DownloadedAdapter owner, final RenameDialogBinding binding, final ObjectRef name, final File file, final AlertDialog dialog) {
        this.owner = owner;
        this.binding = binding;
        this.name = name;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final DownloadedAdapter owner = this.owner;
        final RenameDialogBinding binding = this.binding;
        final ObjectRef name = this.name;
        final File file = this.file;
        final AlertDialog dialog = this.dialog;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$renameBinding");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(dialog, "$renameDialog");

        final BaseFragment firebaseLogger = owner.fragment;
        if (firebaseLogger != null) {
            firebaseLogger.logEvent("downloads_completed_item_rename_ok");
        }

        final Editable text = binding.renameEdittext.getText();
        Intrinsics.checkNotNullExpressionValue(text, "renameBinding.renameEdittext.text");

        // The text is trimmed before the blank test, so "  " counts as empty and shows the error.
        // This listener never dismisses the dialog itself; it only hands the dialog to renameFile.
        if (!Intrinsics.areEqual(StringsKt.trim((CharSequence)text).toString(), "")) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RenameFileCoroutineKt.renameFile(owner, (String) name.element, file, dialog, continuation));
        } else {
            binding.renameEdittext.setError(owner.context.getString(R.string.please_enter_video_name));
        }
    }
}
