// Used by WeakGlobalLayoutListener: the shared holder of its view helpers.
package core;

import util.ViewUtils;

public final class Services {
    /**
     * Created once at class load, so every caller shares the same ViewUtils.
     */
    public static final Services instance = new Services();

    public final ViewUtils viewUtils = new ViewUtils();
}
