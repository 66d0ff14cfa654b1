/*
 * Turns PermissionHandler callbacks into one Boolean result. Every override except onGranted calls
 * super before doing anything else. onBlocked only delegates to super and sends no value, so a
 * caller hears nothing on that path.
 */
package app.gallery;

import kotlin.Unit;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reports a permission outcome through one boolean callback: true only from onGranted, false from
 * onDenied and onJustBlocked.
 */
public final class PermissionResultFragment extends PermissionHandler {
    public final Function1<Boolean, Unit> callback;

    public PermissionResultFragment(Function1<? super Boolean, Unit> callback) {
        // This unchecked cast is sound because the handler only ever passes Boolean values.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override // com.nabinbhandari.android.permissions.PermissionHandler
    public final void onBlocked(Context context, ArrayList arrayList) {
        // No callback value is sent here.
        super.onBlocked(context, arrayList);
    }

    @Override // com.nabinbhandari.android.permissions.PermissionHandler
    public final void onDenied(Context context, ArrayList<String> arrayList) {
        super.onDenied(context, arrayList);
        this.callback.invoke(false);
    }

    @Override // com.nabinbhandari.android.permissions.PermissionHandler
    public final void onGranted() {
        this.callback.invoke(true);
    }

    @Override // com.nabinbhandari.android.permissions.PermissionHandler
    public final void onJustBlocked(Context context, ArrayList<String> arrayList, ArrayList<String> permanentlyDeniedPermissions) {
        // The list of permanently denied permissions is passed through to super, and the caller
        // then receives false.
        super.onJustBlocked(context, arrayList, permanentlyDeniedPermissions);
        this.callback.invoke(false);
    }
}
