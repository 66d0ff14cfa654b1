/*
 * Runs the two-page intro slider, whose images are fixed drawables, with a matching row of dot
 * indicators. onViewCreated hooks a back-press callback to the view lifecycle and fills the list
 * field with two PagerItem entries. It then sets IntroPagerAdapter on the pager, draws the dots
 * with page 0 selected and attaches IntroPageChangeListener with this fragment. updateDots
 * recreates the dosts array and the dots layout together, so after a call both hold two dots.
 * onCreateView only returns the root of the binding field, which must be assigned beforehand.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags;

import app.ui.handlers.MainScreenClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.downloader.ui.IntroBackCallback;
import app.downloader.ui.IntroPageChangeListener;
import app.downloader.ui.FragmentClickListener;
import app.downloader.ui.IntroFragmentBase;

import androidx.core.content.ContextCompat;

import app.store.SaveValue;

import models.PagerItem;

import java.util.ArrayList;
import java.util.List;

import sdm.video.downloader.allvideodownloader.R;

import app.ui.IntroPagerAdapter;

import databinding.IntroBinding;

public final class IntroFragment extends IntroFragmentBase {

    public int pageIndex;
    public IntroBinding binding;
    public List<PagerItem> list;
    public TextView[] dosts;
    public static final int INITIAL_INDEX = 0;
    public SaveValue saveValue;
    public IntroBackCallback backPressedCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No inflation happens here; if binding is null, this line throws a NullPointerException.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Tying the callback to getViewLifecycleOwner removes it automatically when the view goes
        // away, so a recreated view does not leave duplicate back handlers.
        backPressedCallback = new IntroBackCallback(this);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                IntroBackCallback introBackCallback = this.backPressedCallback;
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, introBackCallback);
            }
        }

        // The list is created before the adds because getIntroItems returns this field directly.
        list = new ArrayList();
        // These images are fixed drawables rather than theme attributes, so they look the same
        // under every theme.
        getIntroItems().add(new PagerItem(u(R.string.intro_1_titie), u(R.string.intro_1_des), R.drawable.intro_step_1));
        getIntroItems().add(new PagerItem(u(R.string.intro_2_titile), u(R.string.intro_2_des), R.drawable.intro_step_2));


        Context context = this.W();List<PagerItem> pagerItems = getIntroItems();
        IntroPagerAdapter adapter = new IntroPagerAdapter(context, pagerItems);
        getBinding().viewPager.setAdapter(adapter);
        // This is called before the listener is attached, so the first dot is selected from the
        // start without waiting for a page event.
        updateDots(INITIAL_INDEX);
        getBinding().viewPager.addOnPageChangeListener(new IntroPageChangeListener(this));

        // The skip and next buttons get listeners carrying this fragment and the codes 1 and 3;
        // those classes decide what a click does.
        getBinding().skipButton.setOnClickListener(new FragmentClickListener(this,1));
        getBinding().nextButton.setOnClickListener(new MainScreenClickListener(this,3));
        // Logging failures are caught and dropped, so they cannot interrupt view setup.
        try {logEvent("intro_screen_onCreate");logScreenView("IntroFragment");} catch (Exception e) {}

    }

    /**
     * Recreates both dots and selects the one at colorIndex, which must be 0 or 1. For example,
     * updateDots(1) colours both dots with unSelectedDotColor, then gives the second the textcolor
     * colour. An index of 2 or more throws ArrayIndexOutOfBoundsException.
     */
    @SuppressLint("NewApi")
    public final void updateDots(int colorIndex) {
        TypedValue typedValue1 = new TypedValue();TypedValue typedValue2 = new TypedValue();
        Resources.Theme theme1 = i() == null ? null : i().getTheme();
        if (theme1 != null)
            theme1.resolveAttribute(R.attr.unSelectedDotColor, typedValue1, true);
        if (theme1 != null)
            theme1.resolveAttribute(R.attr.textcolor, typedValue2, true);
        int unSelectedDotColorAttribute = typedValue1.resourceId;int textColor = typedValue2.resourceId;
        // Two dots, one per intro page; this size has to match the number of items added in
        // onViewCreated.
        dosts = new TextView[2];
        // Clearing first keeps each call from appending another pair of dots.
        getBinding().dotsLayout.removeAllViews();
        int i = 0;int length = getDots().length;

        while (i < length) {
            int index = i;
            getDots()[index] = new TextView(W());
            TextView textView = getDots()[index];
            textView.setText(Html.fromHtml("&#8226").toString());

            TextView textView3 = getDots()[index];
            textView3.setTextSize(30F);

            TextView textView5 = getDots()[index];
            textView5.setLetterSpacing(0.01f);

            TextView textView7 = getDots()[index];
            Context context = this.W();
            // The resolved value is a colour resource id, which ContextCompat.getColor converts to
            // a colour int.
            textView7.setTextColor(ContextCompat.getColor(context, unSelectedDotColorAttribute));

            getBinding().dotsLayout.addView(getDots()[index]);
            i++;
        }
        // The else branch always runs here, because the array was just created with two elements.
        if ((getDots().length == 0)) {} else {
            TextView textView8 = getDots()[colorIndex];
            Context context = this.W();
            textView8.setTextColor(ContextCompat.getColor(context, textColor));
        }

    }

    public final IntroBinding getBinding() {
        return binding;
    }

    public final TextView[] getDots() {
        return dosts;
    }

    public final List<PagerItem> getIntroItems() {
        return list;
    }

    public final SaveValue getSaveValue() {
        return saveValue;
    }

}
