package app.gallery;

import core.Unit;

import android.content.Context;

import androidx.fragment.app.u_2;

import java.util.ArrayList;

import functions.Function1;

/**
 * Reports a permission outcome through one boolean callback: true only from D, false from B and F.
 */
public final class PermissionResultFragment extends u_2 {
    public final Function1<Boolean, Unit> callback;

    public PermissionResultFragment(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override // androidx.fragment.app.u_2
    public final void A(Context context, ArrayList arrayList) {
        // Passes through without invoking the callback.
        super.A(context, arrayList);
    }

    @Override // androidx.fragment.app.u_2
    public final void B(Context context, ArrayList<String> arrayList) {
        super.B(context, arrayList);
        // False is sent after the superclass handling has run.
        this.callback.invoke(false);
    }

    @Override // androidx.fragment.app.u_2
    public final void D() {
        this.callback.invoke(true);
    }

    @Override // androidx.fragment.app.u_2
    public final void F(Context context, ArrayList<String> arrayList, ArrayList<String> permanentlyDeniedPermissions) {
        super.F(context, arrayList, permanentlyDeniedPermissions);
        // Permanently denied permissions also report false, the same as a plain denial.
        this.callback.invoke(false);
    }
}
