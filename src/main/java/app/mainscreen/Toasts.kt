package app.mainscreen

import android.content.Context

/** The Kotlin helpers call the toast helper unqualified; it is MainUtils.showToast. */
internal fun showToast(fragment: MainFragment, resId: Int, context: Context, duration: Int) =
    MainUtils.showToast(fragment, resId, context, duration)
