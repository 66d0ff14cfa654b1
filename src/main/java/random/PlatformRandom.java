package random;

import java.util.Random;

/** Draws from one java.util.Random per thread, for platforms without ThreadLocalRandom. */
public final class PlatformRandom extends JavaRandom {
    public final ThreadLocal<Random> randoms = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            // Each thread gets its own Random on first use, so threads never share one instance.
            return new Random();
        }
    };

    @Override
    public final Random getRandom() {
        return randoms.get();
    }
}
