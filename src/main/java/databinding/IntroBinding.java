package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * View binding of fragment_intro: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectIntroFragment passes them.
 */
public final class IntroBinding {
    public final ConstraintLayout root;
    public final LinearLayout dots;
    public final Button proceedButton;
    public final TextView skipButton;
    public final ViewPager viewPager;
    // The same views under the names other callers use.
    public final LinearLayout dotsLayout;
    public final Button nextButton;

    /**
     * dotsLayout and nextButton take the same arguments as dots and proceedButton, so each pair is
     * one view object. A click listener set through either name replaces the one set through the
     * other.
     */
    public IntroBinding(ConstraintLayout root, LinearLayout dots, Button proceedButton, TextView skipButton, ViewPager viewPager) {
        this.root = root;
        this.dots = dots;
        this.proceedButton = proceedButton;
        this.skipButton = skipButton;
        this.viewPager = viewPager;
        this.dotsLayout = dots;
        this.nextButton = proceedButton;
    }
}
