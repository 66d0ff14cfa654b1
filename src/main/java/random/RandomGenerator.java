/*
 * Derives a uniform int in a half-open range from the nextInt and nextBits that subclasses supply.
 * nextIntInRange chooses its method by range width. A power-of-two width uses a bit draw, and any
 * other width that fits an int uses modulo with rejection. A width that overflows an int retries
 * full ints instead. SerializedRandom forwards every call to the shared platform instance.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import app.platform.SdkAwareFactory;

import java.io.Serializable;

public abstract class RandomGenerator {

    public static final SerializedRandom defaultRandom = new SerializedRandom();

    public static final RandomGenerator platformRandom = new SdkAwareFactory().createRandom();

    public int nextIntInRange(int from, int until) {
        int rangeStart = from;
        int rangeEnd = until;
        boolean nonEmpty;
        // An empty or reversed range such as [5, 5) throws IllegalArgumentException.
        if (rangeEnd > rangeStart) {
            nonEmpty = true;
        } else {
            nonEmpty = false;
        }

        Integer boxedFrom = from;
        Integer boxedUntil = until;
        if (!nonEmpty) {
            Intrinsics.checkNotNullParameter(boxedFrom, "from");
            Intrinsics.checkNotNullParameter(boxedUntil, "until");
            String message = "Random range is empty: [" + boxedFrom + ", " + boxedUntil + ").";
            throw new IllegalArgumentException(message.toString());
        }


        int random;

        int n = rangeEnd - rangeStart;

        if (n > 0 || n == Integer.MIN_VALUE) {
            // Example: [10, 18) gives n = 8 and bitCount 3, so nextBits(3) must return 0 to 7 for
            // a result of 10 to 17. When n is Integer.MIN_VALUE the width is 2^31, and bitCount
            // comes out as 31.
            if (((-n) & n) == n) {
                // n = 2^k
                int bitCount = 31 - Integer.numberOfLeadingZeros(n);
                random = nextBits(bitCount);
            } else {
                int bits, value;
                do {
                    bits = nextInt() >>> 1;
                    value = bits % n;
                } while ((bits - value + (n - 1)) < 0);
                random = value;
            }
        } else {
            // The range width overflows an int: draw until the value itself falls inside the range.
            do {
                random = nextInt();
            } while (!(rangeStart <= random && random < rangeEnd));
            return random;
        }
        return rangeStart + random;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public static final class SerializedRandom extends RandomGenerator implements Serializable {

        @Override
        public final int nextBits(int bitCount) {
            // Reads platformRandom on each call rather than at construction, so creating
            // defaultRandom before platformRandom is assigned does no harm.
            return RandomGenerator.platformRandom.nextBits(bitCount);
        }

        @Override
        public final int nextInt() {
            return RandomGenerator.platformRandom.nextInt();
        }

        @Override
        public final int nextIntInRange(int from, int until) {
            return RandomGenerator.platformRandom.nextIntInRange(from,until);
        }
    }
}
