package app.platform;

import factory.BaseFactory;
import util.random.ThreadLocalRandomSource;
import random.PlatformRandom;
import random.RandomGenerator;

/**
 * Picks the RandomGenerator implementation for the running platform:
 *
 * - SDK level unknown or at least 24 → `ThreadLocalRandomSource`.
 * - SDK level below 24 → `PlatformRandom`.
 *
 * `sdkInt` is read via reflection; a missing or non-positive value counts as unknown.
 */
public class SdkAwareFactory extends BaseFactory {

    @Override
    public final RandomGenerator createRandom() {
        // A null level means reflection failed or reported a non-positive value; both take the
        // ThreadLocalRandomSource branch.
        return SdkVersion.sdkInt == null || SdkVersion.sdkInt.intValue() >= 24 ? new ThreadLocalRandomSource() : new PlatformRandom();
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer positive = null;
            Integer parsed;
            try {
                // Reflection keeps this class loadable off Android, where the lookup throws and
                // lands in the catch.
                Object sdkIntValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                parsed = (Integer) (sdkIntValue instanceof Integer ? sdkIntValue : null);
            } catch (Throwable e) {
                parsed = null;
            }
            Integer result = parsed;
            // Zero or negative levels are dropped so they read as unknown rather than as an old
            // platform.
            if (result != null && ((int) result.intValue()) > 0) {
                positive = result;
            }
            sdkInt = positive;
        }
    }
}
