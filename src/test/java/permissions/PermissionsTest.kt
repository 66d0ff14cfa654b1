/*
 * Exercises Permissions.check for WRITE_EXTERNAL_STORAGE, with PermissionResultFragment collecting
 * each outcome into results. When the permission is missing, check starts PermissionsActivity,
 * which the tests build from the recorded intent. They then answer the system prompt by calling
 * onRequestPermissionsResult directly. The shadow package manager's rationale flag, set before and
 * after the answer, decides whether a refusal counts as denied or blocked.
 */
package permissions

import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.gallery.PermissionResultFragment
import com.nabinbhandari.android.permissions.Permissions
import com.nabinbhandari.android.permissions.PermissionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The storage permission check that downloads, deletes and renames go through. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val storage = "android.permission.WRITE_EXTERNAL_STORAGE"
    /**
     * One entry is added per outcome delivered, so the list also shows that an outcome arrives
     * exactly once.
     */
    private val results = mutableListOf<Boolean>()

    private fun check() =
        Permissions.check(app, arrayOf(storage), null, PermissionResultFragment { results.add(it) })

    private fun open(): PermissionsActivity {
        // Robolectric only records the activity start, so open() builds the activity from the next
        // started intent.
        check()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(PermissionsActivity::class.java, intent).setup().get()
    }

    /** Asks through PermissionsActivity and answers the system dialog with [result]. */
    private fun answer(result: Int, rationaleAfter: Boolean = true): PermissionsActivity {
        // The rationale is shown before asking; the value set after the answer, from
        // rationaleAfter, is what separates a plain refusal from a block.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage, true)
        val activity = open()
        assertEquals(listOf(storage), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage, rationaleAfter)
        // The activity's callback is called as the system would call it after its dialog.
        activity.onRequestPermissionsResult(6937, arrayOf(storage), intArrayOf(result))
        // Every answer closes the activity.
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun heldPermissionReportsGrantedWithoutAsking() {
        shadowOf(app).grantPermissions(storage)
        check()
        assertEquals(listOf(true), results)
        // A held permission reports true at once and starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun allowedInTheSystemDialogReportsGranted() {
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf(true), results)
    }

    @Test
    fun deniedJustBlockedOrBlockedReportsFalseOnce() {
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf(false), results)

        // "Don't ask again": no rationale after the answer, so the permission is just blocked.
        results.clear()
        answer(PackageManager.PERMISSION_DENIED, rationaleAfter = false)
        assertEquals(listOf(false), results)

        // Asked again while blocked: no system dialog, the settings dialog instead; Cancel denies.
        results.clear()
        // open() does not touch the rationale flag, so it stays false from the previous round. The
        // activity then skips the system request and shows its settings dialog.
        val activity = open()
        assertNull(shadowOf(activity).lastRequestedPermission)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Running the main looper delivers what the Cancel click posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), results)
    }
}
