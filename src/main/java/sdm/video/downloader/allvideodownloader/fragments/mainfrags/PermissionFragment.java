/*
 * Displays the permission screen, using the binding's root as the fragment view. A back-press
 * callback is bound to the view lifecycle, and the grant button gets a
 * PermissionRequestClickListener carrying this fragment and the code 1. It then logs analytics and
 * writes the current value of MainActivity's static permissionGranted flag to the log under the
 * AppOpenManager tag.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.downloader.ui.PermissionBackCallback;
import app.downloader.ui.PermissionFragmentBase;

import app.mainscreen.PermissionRequestClickListener;

import sdm.video.downloader.allvideodownloader.activities.MainActivity;

import databinding.PermissionBinding;

public final class PermissionFragment extends PermissionFragmentBase {

    public PermissionBinding binding;
    public PermissionBackCallback backPressedCallback;
    public static final int INITIAL_INDEX = 0;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must already be set before this runs; nothing is inflated here.
        ConstraintLayout root = binding.root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The callback is registered against the view lifecycle, so the dispatcher drops it when
        // this view is destroyed.
        backPressedCallback = new PermissionBackCallback(this);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                PermissionBackCallback permissionBackCallback = this.backPressedCallback;
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, permissionBackCallback);
            }}
        binding.grantButton.setOnClickListener(new  PermissionRequestClickListener(this,1));
        // Exceptions from logging are caught and ignored, so they cannot break the screen's setup.
        try{logEvent("Permission_screen_onCreate");logScreenView("PermissionFragment");}catch (Exception e){}
        MainActivity.Companion companion = MainActivity.Companion;
        // permissionGranted is static state shared through MainActivity, so the logged value is
        // whatever any screen last assigned to it.
        Log.i("AppOpenManager", "permission screen  ad shown:  "+MainActivity.permissionGranted);

    }

}
