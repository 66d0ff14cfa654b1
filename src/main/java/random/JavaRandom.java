package random;

import java.util.Random;

public abstract class JavaRandom extends RandomGenerator {

    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Takes the upper bitCount bits of a random int; the mask makes the result 0 when bitCount is 0.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }
}
