/*
 * Handles two clicks, chosen by actionType. With 0, the object passed in is an AlertDialog and is
 * simply dismissed. Otherwise it is a VideoPlayerFragment, and the click switches the activity
 * between portrait and landscape based on the current configuration.
 */
package app.mainscreen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class OrientationToggleClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Typed as Object because it holds either a dialog or a fragment; onClick casts it according
     * to actionType without checking.
     */
    public final Object fragment;

    @Override
    public final void onClick(View it) {
        Resources resources;
        Configuration configuration;
        Integer orientation;
        if (this.actionType == 0) {
            AlertDialog okyDialog = (AlertDialog) this.fragment;
            MainFragment.Companion companion = MainFragment.Companion;
            okyDialog.dismiss();
        } else {
            VideoPlayerFragment playerFragment = (VideoPlayerFragment) this.fragment;
            File file = VideoPlayerFragment.currentFile;
            Context context = playerFragment.getActivity();
            // Any step of this chain may be null, for example while the fragment is not attached
            // to an activity, and then orientation stays null.
            if (context != null && (resources = context.getResources()) != null && (configuration = resources.getConfiguration()) != null) {
                orientation = configuration.orientation;
            } else {
                orientation = null;
            }

            if (orientation != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
                Activity activity = playerFragment.getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                Activity activity = playerFragment.getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

        }
    }

    public OrientationToggleClickListener(Object fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }
}
