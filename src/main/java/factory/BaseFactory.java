package factory;

import random.PlatformRandom;
import random.RandomGenerator;

/** Platform defaults that SdkAwareFactory refines: a per-thread java.util.Random source. */
public class BaseFactory {

    /**
     * Each call returns a new PlatformRandom; subclasses may override this.
     */
    public RandomGenerator createRandom() {
        return new PlatformRandom();
    }
}
