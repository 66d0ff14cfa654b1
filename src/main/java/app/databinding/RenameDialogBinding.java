/*
 * Inflates rename_dialog and holds its text field and its cancel and OK buttons under a CardView
 * root. The field and the OK button are also reachable under a second pair of names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of the rename dialog (RenameClickListener builds it from rename_dialog).
 */
public final class RenameDialogBinding {
    public final CardView root;
    public final AppCompatButton renameCancelButton;
    public final EditText renameEdittext;
    public final AppCompatButton renameOkButton;
    // The same views under the names other callers use.
    public final EditText searchField;
    public final AppCompatButton actionButton;

    public RenameDialogBinding(CardView root, AppCompatButton renameCancelButton, EditText renameEdittext, AppCompatButton renameOkButton) {
        this.root = root;
        this.renameCancelButton = renameCancelButton;
        this.renameEdittext = renameEdittext;
        this.renameOkButton = renameOkButton;
        // These are the same objects, not copies: text or a listener set through searchField shows
        // up through renameEdittext, and actionButton is renameOkButton.
        this.searchField = renameEdittext;
        this.actionButton = renameOkButton;
    }

    public static RenameDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.rename_dialog, null, false);
        return new RenameDialogBinding((CardView) view, view.findViewById(R.id.rename_cancel_button), view.findViewById(R.id.rename_edittext), view.findViewById(R.id.rename_ok_button));
    }
}
