/*
 * Button handler for an alert dialog: it closes the dialog and then opens the app store page
 * through the fragment.
 */
package app.mainscreen;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OkDialogCloseListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final MainFragment fragment;

    public OkDialogCloseListener(AlertDialog alertDialog, MainFragment fragment) {
        this.alertDialog = alertDialog;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(alertDialog, "$okyDialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog is dismissed before navigating, so it is not left showing over the store
        // page.
        alertDialog.dismiss();
        fragment.openAppStorePage();
    }

}
