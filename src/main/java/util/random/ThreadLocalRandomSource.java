package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A random source that uses {@link java.util.concurrent.ThreadLocalRandom} to
 * provide random values.
 */
public final class ThreadLocalRandomSource extends random.JavaRandom {
    @Override
    public final int nextIntInRange(int origin, int bound) {
        // Origin must be below bound, or nextInt throws IllegalArgumentException; results run from
        // origin inclusive to bound exclusive.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
