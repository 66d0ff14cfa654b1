/*
 * Robolectric tests of the per-file menu on the Downloaded page, run against two small files in
 * the public Downloads folder's "All Video Downloader videos" directory. Before each test the
 * directory is emptied and other.mp4 is written, then clip.mp4 with a later modification time. The
 * app then starts, switches to the downloads tab and its Downloaded page, and waits until the
 * adapter lists both files; after each test the controller is closed. menu() opens row 0's menu,
 * which is clip.mp4, and taps one entry. Each test then checks the file on disk, the adapter's
 * file list, dialogs, toasts and started intents.
 */
package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.handlers.DownloadsFragment;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

/** The item menu of the Downloaded page: share, delete, rename, location and copy. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedMenuTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The folder the Downloaded page lists. Expected paths such as holiday.mp4 are built from it.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader videos");
    private File clip;
    private File other;
    private ActivityController<? extends Activity> controller;
    private DownloadedFragment downloaded;

    @Before
    public void open() throws Exception {
        dir.mkdirs();
        // Clears files left by earlier tests so the adapter starts with exactly the two written
        // below.
        for (File f : dir.listFiles()) f.delete();
        // other gets the earlier time and clip the later one, so clip is the first row and is the
        // file menu() acts on.
        other = saved("other.mp4", 1_600_000_000_000L);
        clip = saved("clip.mp4", 1_700_000_000_000L);
        controller = ListsApp.start();
        FragmentManager fm = ((FragmentActivity) controller.get()).getSupportFragmentManager();
        ListsApp.find(fm, HomeFragment.class).binding.bottomnavigation.setSelectedItemId(R.id.bottomNavigationDownloadMenuId);
        ListsApp.waitFor(() -> ListsApp.find(fm, DownloadedFragment.class) != null);
        // Index 1 of the downloads pager is the Downloaded page.
        ListsApp.find(fm, DownloadsFragment.class).binding.downloadViewpager.setCurrentItem(1);
        downloaded = ListsApp.find(fm, DownloadedFragment.class);
        // containsAll ignores order, so this only waits until both files have been loaded.
        ListsApp.waitFor(() -> downloaded.myAdapter.files.containsAll(Arrays.asList(clip, other)));
    }

    @After
    public void close() {
        controller.close();
    }

    private File saved(String name, long modified) throws Exception {
        File file = new File(dir, name);
        // Gives each file a small, non-empty content.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24});
        file.setLastModified(modified);
        return file;
    }

    /** Opens the first row's menu (clip.mp4, the newest) and taps an entry. */
    private void menu(int entryId) {
        downloaded.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.moreOptionDownloadedComplete).performClick();
        // Takes the popup Robolectric last recorded for the app, then idles the main looper so
        // whatever the entry posted has run before the test checks.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entryId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareOffersTheFileThroughAChooser() {
        // The host's part: on a device the public Download folder lies in the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
        menu(R.id.share_button);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri from the app's file provider authority. It carries type
        // video/mp4 and the read-permission flag so the receiving app can open it.
        assertEquals("sdm.video.downloader.allvideodownloader.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/All Video Downloader videos/clip.mp4"));
        assertEquals("video/mp4", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsRow() throws Exception {
        menu(R.id.Delete_buton);
        // Delete first shows a confirm dialog, and the file stays on disk until OK is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(clip.exists());
        confirm.findViewById(R.id.delete_ok_button).performClick();
        // After OK the adapter keeps only other, the dialog closes and the deleted toast shows.
        ListsApp.waitFor(() -> downloaded.myAdapter.files.size() == 1);
        assertFalse(clip.exists());
        assertEquals(Arrays.asList(other), downloaded.myAdapter.files);
        assertFalse(confirm.isShowing());
        assertEquals(app.getString(R.string.video_deletd), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStoragePermissionDeleteAsksForItAndKeepsTheFile() {
        // With storage denied, Delete starts PermissionsActivity instead of a dialog, and clip.mp4
        // stays.
        shadowOf(app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(R.id.Delete_buton);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals("com.nabinbhandari.android.permissions.PermissionsActivity", asked.getComponent().getClassName());
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(clip.exists());
    }

    @Test
    public void renameRefusesBlankAndTakenNamesAndKeepsTheExtension() throws Exception {
        menu(R.id.Rename_button);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.rename_edittext);
        TextView ok = rename.findViewById(R.id.rename_ok_button);
        // The field starts with the name minus its .mp4 extension, and OK is disabled until the
        // text is changed.
        assertEquals("clip", name.getText().toString());
        assertFalse(ok.isEnabled());

        // Whitespace only counts as blank: the field gets the enter-a-name error and nothing is
        // renamed.
        name.setText("  ");
        ok.performClick();
        assertEquals(app.getString(R.string.please_enter_video_name), name.getError().toString());

        // other.mp4 already exists, so the taken-name toast shows while clip.mp4 and the open
        // dialog remain.
        name.setText("other");
        ok.performClick();
        ListsApp.waitFor(() -> app.getString(R.string.file_name_already_exist).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.file_name_already_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(clip.exists());
        assertTrue(rename.isShowing());

        // A free name renames clip.mp4 to holiday.mp4, keeping the extension, updates the adapter
        // and closes the dialog.
        name.setText("holiday");
        ok.performClick();
        File renamed = new File(dir, "holiday.mp4");
        ListsApp.waitFor(() -> downloaded.myAdapter.files.contains(renamed) && !rename.isShowing());
        assertFalse(clip.exists());
        assertTrue(downloaded.myAdapter.files.contains(renamed));
        assertFalse(rename.isShowing());
    }

    @Test
    public void locationAndCopyShowThePathAndCopyIt() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both entries open the same path dialog. The clipboard is emptied before each round so
        // the check sees this round's copy and not the last one.
        for (int entry : new int[] {R.id.download_location_button, R.id.copy_url_button}) {
            clipboard.setText("");
            menu(entry);
            Dialog path = ShadowDialog.getLatestDialog();
            assertEquals(clip.getAbsolutePath(), ((TextView) path.findViewById(R.id.pathText)).getText().toString());
            path.findViewById(R.id.copyButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(clip.getAbsolutePath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(app.getString(R.string.video_path_copied), ShadowToast.getTextOfLatestToast());
            assertFalse(path.isShowing());
        }
    }
}
