/*
 * Click handler that closes an alert dialog and then asks the fragment to open the app store page.
 */
package app.mainscreen;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OkDialogDismissListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final MainFragment fragment;

    public OkDialogDismissListener(AlertDialog alertDialog, MainFragment fragment) {
        this.alertDialog = alertDialog;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(alertDialog, "$okyDialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Dismissing first means the dialog is gone even if opening the store page fails in the
        // fragment.
        alertDialog.dismiss();
        fragment.openAppStorePage();
    }
}
