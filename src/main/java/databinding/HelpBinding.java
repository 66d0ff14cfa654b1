package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * View binding of fragment_help: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectHelpFragment passes them.
 */
public final class HelpBinding {
    public final ConstraintLayout root;
    public final LinearLayout dotsHelp;
    public final Button proceedButtonHelp;
    public final TextView skipButtonHelp;
    public final ViewPager viewPagerHelp;
    // The same views under the names other callers use.
    public final LinearLayout dotsLayout;
    public final Button nextButton;
    public final Button next;
    public final TextView backButton;
    public final ViewPager viewPager;

    public HelpBinding(ConstraintLayout root, LinearLayout dotsHelp, Button proceedButtonHelp, TextView skipButtonHelp, ViewPager viewPagerHelp) {
        this.root = root;
        this.dotsHelp = dotsHelp;
        this.proceedButtonHelp = proceedButtonHelp;
        this.skipButtonHelp = skipButtonHelp;
        this.viewPagerHelp = viewPagerHelp;
        this.dotsLayout = dotsHelp;
        this.nextButton = proceedButtonHelp;
        // nextButton and next are both the proceed button.
        this.next = proceedButtonHelp;
        // backButton is the skip text, a TextView rather than a Button.
        this.backButton = skipButtonHelp;
        // viewPager and dotsLayout name the pager and its dots row.
        this.viewPager = viewPagerHelp;
    }
}
