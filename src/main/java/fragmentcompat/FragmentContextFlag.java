package fragmentcompat;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

import android.content.Context;

import java.util.Set;

/**
 * Reads the boolean flag bound through {@link FlagSource}. At most one value may be bound; when
 * none is bound the flag is off.
 */
public final class FragmentContextFlag {

  /** Returns the single bound flag value, or {@code false} when no value is bound. */
  public static boolean isEnabled(Context context) {
    // Duplicate bindings of the same value collapse in the set, so they still pass the
    // single-value check below.
    Set<Boolean> values = ((FlagSource) EntryPointAccessors.fromApplication(context, FlagSource.class)).getValues();
    Preconditions.checkState(
        values.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    // An empty set means nothing was bound, which reads as off.
    if (values.isEmpty()) {
      return false;
    } else {
        return values.iterator().next();
    }
  }

  /** Supplies the bound flag values. */
  public interface FlagSource {
    /** Returns the bound flag values. */
    Set<Boolean> getValues();
  }

}
