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
import androidx.lifecycle.m_2;

import mainscreen.MainFragment;

import app.downloader.ui.FragmentClickListener2;
import app.downloader.ui.ProBackCallback;
import app.downloader.ui.ProFragmentBase;

import resources.ResourceHelper;

import app.store.SaveValue;

import navigation.ListUtils;

import app.ui.MenuActionClickListener;

import config.AppFlags;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.activities.MainActivity;

import bindings.ProBinding;

public final class ProFragment extends ProFragmentBase {

    public ProBinding binding;
    public SaveValue saveValue;
    public static final int INITIAL_INDEX = 0;
    public ProBackCallback backPressedCallback;

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = getBinding().root;
        return root;
    }
    /**
     * Resets the status and navigation bars to the regular background colour when this fragment
     * resumes, undoing the transparent, full-screen look set in S.
     */
    @Override
    public final void I() {
        androidx.fragment.app.s_2 activity = this.g();
        if (activity != null) {
            TypedValue typedValue = new TypedValue();Resources.Theme theme1 = i() == null ? null : i().getTheme();
            if (theme1 != null)
                theme1.resolveAttribute(R.attr.activitiesBackgroundColor, typedValue, true);
            int appColor = typedValue.resourceId;
            Window window = activity.getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Light status and navigation bar icons only on API 26 and up and only outside dark
            // mode; otherwise visibility flags are cleared to the default.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {if(!(saveValue.getBoolean("darkmode"))) { window.getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));}
                else { window.getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_VISIBLE)); }
            } else { window.getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_VISIBLE)); }
            ThreadLocal<TypedValue> cache = ResourceHelper.typedValueCache;
            window.setStatusBarColor(ResourceHelper.ThemeResolver.getColor(activity.getResources(), appColor, null));
            window.setNavigationBarColor(ResourceHelper.ThemeResolver.getColor(activity.getResources(), appColor, null));
        }
        // Sets the flag the superclass call would set; the superclass method is not called
        W  = true;
    }
    @Override
    public final void S(View view) {
        androidx.fragment.app.s_2 activity = this.g();
        if (activity != null) {
            TypedValue typedValue = new TypedValue();Resources.Theme theme1 = i() == null ? null : i().getTheme();
            if (theme1 != null)
                theme1.resolveAttribute(R.attr.splashStatusColor, typedValue, true);
            int appColor = typedValue.resourceId;
            Window window = activity.getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
            ThreadLocal<TypedValue> cache = ResourceHelper.typedValueCache;
            window.setNavigationBarColor(ResourceHelper.ThemeResolver.getColor(activity.getResources(), appColor, null));
            window.setStatusBarColor(Color.TRANSPARENT);
           }

        // Set as soon as this screen's view is created, before any button is pressed.
        MainActivity.Companion companion = MainActivity.Companion;MainActivity.permissionGranted = true;

        backPressedCallback = new ProBackCallback(this);
        androidx.fragment.app.s_2 activity2 = this.g();
        if (activity2 != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity2.y;
            if (onBackPressedDispatcher != null) {
                m_2 viewLifecycleOwner = v();
                ProBackCallback proBackCallback = this.backPressedCallback;
                onBackPressedDispatcher.a(viewLifecycleOwner, proBackCallback);
            }
        }

        // The description is two string resources joined by AppFlags.SEPARATOR.
        getBinding().descriptionText.setText(
                u(R.string.pro_part_1)
                        + AppFlags.SEPARATOR +
                        u(R.string.pro_part_2)
        );


        getBinding().closeButton.setOnClickListener(new FragmentClickListener2(this,0));

        getBinding().subscribeButton.setOnClickListener(new MenuActionClickListener(this,2));
        getBinding().continueButton.setOnClickListener(new ProgressClickListener(this,2));
        // Analytics errors are ignored so listeners stay set.
        try{logEvent("Permium_screen_onCreate");logScreenView("PremiumFragment");}catch (Exception e){}

    }

    /**
     * Clears the language-change flag and asks MainFragment for a refresh before going back, so
     * the main screen reloads on return.
     */
    public final void openMainScreen() {
        MainFragment.languageChanging = false;
        MainFragment.pendingRefresh = true;
        ListUtils.findNavController(this).navigateUp();
    }

    public final ProBinding getBinding() {
        return binding;
    }
}
