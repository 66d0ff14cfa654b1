/*
 * Shows a three-page help slider with a row of dot indicators under the pager, and the slide
 * images come from theme attributes. onViewCreated registers a back-press callback tied to the
 * view lifecycle and fills the list field with three PagerItem entries. It then hands them to
 * HelpSlidesAdapter, draws the dots with page 0 selected and attaches HelpPageChangeListener with
 * this fragment. updateDots rebuilds the dosts array and the dots layout together on every call.
 * onCreateView only returns the root of the binding field, so that field has to hold a HelpBinding
 * before the view is created.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags;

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

import app.mainscreen.FragmentClickListener;
import app.mainscreen.MenuClickListener;

import app.downloader.ui.HelpBackCallback;
import app.downloader.ui.HelpPageChangeListener;
import app.downloader.ui.HiltHelpFragmentBase;

import androidx.core.content.ContextCompat;

import models.PagerItem;

import java.util.ArrayList;
import java.util.List;

import sdm.video.downloader.allvideodownloader.R;

import app.ui.HelpSlidesAdapter;

import databinding.HelpBinding;

public final class HelpFragment extends HiltHelpFragmentBase {

    public int pageIndex;
    public HelpBinding binding;
    public List<PagerItem> list;
    /**
     * One indicator view per help page; updateDots replaces this array on every call, so
     * references to earlier dots stop matching what is on screen.
     */
    public TextView[] dosts;
    public static final int INITIAL_INDEX = 0;
    public HelpBackCallback backPressedCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is inflated here; the view is whatever the binding already holds, and a null
        // binding ends in a NullPointerException.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering against getViewLifecycleOwner makes the dispatcher drop the callback when
        // this view is destroyed, so recreating the view does not stack a second back handler.
        backPressedCallback = new HelpBackCallback(this);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                HelpBackCallback helpBackCallback = this.backPressedCallback;
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, helpBackCallback);
            }
        }
        // Each help image is a theme attribute resolved to a resource id, so the pictures follow
        // the active theme; passing true makes resolveAttribute follow references down to the
        // final resource.
        TypedValue typedValue1 = new TypedValue();TypedValue typedValue2 = new TypedValue();TypedValue typedValue3 = new TypedValue();
        Resources.Theme theme1 = i() == null ? null : i().getTheme();
        if (theme1 != null)
            theme1.resolveAttribute(R.attr.help1, typedValue1, true);
        if (theme1 != null)
            theme1.resolveAttribute(R.attr.help2, typedValue2, true);
        if (theme1 != null)
            theme1.resolveAttribute(R.attr.help3, typedValue3, true);
        int help1Attribute = typedValue1.resourceId;int help2Attribute = typedValue2.resourceId;int help3Attribute = typedValue3.resourceId;
        // The list must exist before the adds below, because getHelpItems just returns this field.
        list = new ArrayList();

        // The order of these adds is the swipe order: title, description and image id for page 0,
        // then page 1, then page 2.
        getHelpItems().add(new PagerItem(u(R.string.help_1_tiitle), u(R.string.help_1_des), help1Attribute));
        getHelpItems().add(new PagerItem(u(R.string.help_2_tiitle), u(R.string.help_2_des), help2Attribute));
        getHelpItems().add(new PagerItem(u(R.string.help_3_tiite), u(R.string.help_3_des), help3Attribute));

        Context context = this.W();List<PagerItem> helpItems = getHelpItems();
        HelpSlidesAdapter adapter = new HelpSlidesAdapter(context, helpItems);
        // The adapter is set and the dots are drawn before the page listener is added, so page 0
        // appears with its dot highlighted before any swipe is reported.
        getBinding().viewPager.setAdapter(adapter);
        updateDots(INITIAL_INDEX);
        getBinding().viewPager.addOnPageChangeListener(new HelpPageChangeListener(this));
        // Both buttons get listeners holding this fragment and the code 1; those listener classes
        // decide what a click does.
        getBinding().backButton.setOnClickListener(new FragmentClickListener(this,1));
        getBinding().nextButton.setOnClickListener(new MenuClickListener(this,1));
        // Any exception from the analytics calls is caught and ignored, so logging can never stop
        // the screen from finishing setup.
        try {logEvent("howto_fragment_on_create_view");logScreenView("HelpFragment");} catch (Exception e) {}

    }

    /**
     * Rebuilds the indicator row and colours the dot at colorIndex with textcolor and the rest
     * with unSelectedDotColor. colorIndex must be 0 to 2. For example, updateDots(1) creates three
     * dots in the unselected colour, then recolours dots[1], the middle one. Any other index
     * throws ArrayIndexOutOfBoundsException.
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
        // The size 3 matches the three pages added in onViewCreated; the loop sizes itself from
        // this array, not from the item list.
        dosts = new TextView[3];
        // Old dots are removed first; otherwise every call would append three more views to the
        // layout.
        getBinding().dotsLayout.removeAllViews();
        int i = 0;int length = getDots().length;

        while (i < length) {
            int index = i;
            getDots()[index] = new TextView(W());
            TextView textView = getDots()[index];
            // Each dot is the character from an HTML entity, turned into a plain string and drawn
            // at 30sp.
            textView.setText(Html.fromHtml("&#8226").toString());

            TextView textView3 = getDots()[index];
            textView3.setTextSize(30F);

            TextView textView5 = getDots()[index];
            textView5.setLetterSpacing(0.01f);

            TextView textView7 = getDots()[index];
            Context context = this.W();
            // The attribute was resolved to a colour resource id, so ContextCompat.getColor turns
            // it into the colour int the view needs.
            textView7.setTextColor(ContextCompat.getColor(context, unSelectedDotColorAttribute));

            getBinding().dotsLayout.addView(getDots()[index]);
            i++;
        }
        // Guard for an empty array; with the three-element array created above, the else branch
        // always runs.
        if ((getDots().length == 0)) {} else {
            TextView textView8 = getDots()[colorIndex];
            Context context = this.W();
            textView8.setTextColor(ContextCompat.getColor(context, textColor));
        }

    }

    public final HelpBinding getBinding() {
        return binding;
    }

    public final TextView[] getDots() {
        return dosts;
    }

    public final List<PagerItem> getHelpItems() {
        return list;
    }

}
