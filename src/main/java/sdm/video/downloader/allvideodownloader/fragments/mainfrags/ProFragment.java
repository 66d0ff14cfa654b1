/*
 * Shows the premium screen edge to edge, and restores the usual system bar look when its view is
 * destroyed. onViewCreated clears translucent status and lays content out under a transparent
 * status bar. It colours the navigation bar from splashStatusColor, sets MainActivity's static
 * permissionGranted flag to true, and wires the back callback and three buttons. onDestroyView
 * undoes the bar styling with activitiesBackgroundColor and picks light or default bar icons from
 * the saved darkmode flag. openMainScreen sets two static MainFragment flags and then navigates
 * up.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags;

import app.ui.handlers.ProgressClickListener;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.mainscreen.MainFragment;

import app.downloader.ui.ProOrTrendingClickListener;
import app.downloader.ui.ProBackCallback;
import app.downloader.ui.ProFragmentBase;

import androidx.core.content.res.ResourcesCompat;

import app.store.SaveValue;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.MenuActionClickListener;


import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.activities.MainActivity;

import databinding.ProBinding;

public final class ProFragment extends ProFragmentBase {

    public ProBinding binding;
    public SaveValue saveValue;
    public static final int INITIAL_INDEX = 0;
    public ProBackCallback backPressedCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = getBinding().root;
        return root;
    }
    @Override
    public final void onDestroyView() {
        // The window comes from the activity, so with no activity attached the bar styling is left
        // as it is.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            TypedValue typedValue = new TypedValue();Resources.Theme theme1 = i() == null ? null : i().getTheme();
            if (theme1 != null)
                theme1.resolveAttribute(R.attr.activitiesBackgroundColor, typedValue, true);
            int appColor = typedValue.resourceId;
            Window window = activity.getWindow();

            // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
            // the bar colours set below do not show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setSystemUiVisibility replaces every flag, so this also drops the LAYOUT_FULLSCREEN
            // flag set in onViewCreated. On API 26 and up with darkmode false, both bars get dark
            // icons for a light background. With darkmode true, or below API 26, the value is
            // SYSTEM_UI_FLAG_VISIBLE, which carries no light flags.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {if(!(saveValue.getBoolean("darkmode"))) { window.getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));}
                else { window.getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_VISIBLE)); }
            } else { window.getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_VISIBLE)); }
            // Both bars take the activitiesBackgroundColor colour resolved above.
            window.setStatusBarColor(ResourcesCompat.getColor(activity.getResources(), appColor, null));
            window.setNavigationBarColor(ResourcesCompat.getColor(activity.getResources(), appColor, null));
        }
        // Sets the flag the superclass call would set; the superclass method is not called
        super.onDestroyView();
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // The activity check works as in onDestroyView: without an activity, none of this
            // styling is applied.
            TypedValue typedValue = new TypedValue();Resources.Theme theme1 = i() == null ? null : i().getTheme();
            if (theme1 != null)
                theme1.resolveAttribute(R.attr.splashStatusColor, typedValue, true);
            int appColor = typedValue.resourceId;
            Window window = activity.getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and the transparent status
            // colour below then shows that content up to the top edge.
            window.getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
            // The navigation bar takes splashStatusColor while this screen is shown; onDestroyView
            // later replaces it.
            window.setNavigationBarColor(ResourcesCompat.getColor(activity.getResources(), appColor, null));
            window.setStatusBarColor(Color.TRANSPARENT);
           }

        // The static flag is shared through MainActivity, so setting it here changes what every
        // later reader in the process sees, including the value PermissionFragment logs.
        MainActivity.Companion companion = MainActivity.Companion;MainActivity.permissionGranted = true;

        // The callback is bound to the view lifecycle, so it is removed together with this view.
        backPressedCallback = new ProBackCallback(this);
        androidx.fragment.app.FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity2.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                ProBackCallback proBackCallback = this.backPressedCallback;
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, proBackCallback);
            }
        }

        // Two string resources are joined with a newline into one description.
        getBinding().descriptionText.setText(
                u(R.string.pro_part_1)
                        + "\n" +
                        u(R.string.pro_part_2)
        );


        // Each button gets a listener holding this fragment and a code, 0 or 2; the listener
        // classes decide the click action.
        getBinding().closeButton.setOnClickListener(new ProOrTrendingClickListener(this,0));

        getBinding().subscribeButton.setOnClickListener(new MenuActionClickListener(this,2));
        getBinding().continueButton.setOnClickListener(new ProgressClickListener(this,2));
        // Analytics errors are swallowed so they cannot stop the screen from finishing setup.
        try{logEvent("Permium_screen_onCreate");logScreenView("PremiumFragment");}catch (Exception e){}

    }

    /**
     * Both static flags are set before navigateUp, so they are already in place when the previous
     * destination is shown again; navigateUp pops this fragment's destination off the navigation
     * back stack.
     */
    public final void openMainScreen() {
        MainFragment.languageChanging = false;
        MainFragment.pendingRefresh = true;
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final ProBinding getBinding() {
        return binding;
    }
}
