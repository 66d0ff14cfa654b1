package injection;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import fragmentcompat.FragmentContextFlag;

/**
 * The application component App holds. The fragment bases read the getContext-fix flag through
 * it; no value is bound.
 */
public final class ApplicationComponent implements GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, FragmentContextFlag.FlagSource {

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet is immutable, so callers must not add to it. No flag value is
        // bound.
        return Collections.emptySet();
    }

    @Override
    public Set<Boolean> getValues() {
        // The same empty set as the Hilt flag above, so both sources agree.
        return Collections.emptySet();
    }
}
