// Used by ValidRangeChecker: a check of whether an int value is allowed.
package app.events;

public interface IntValidator {
    /**
     * Decides acceptance of one int. The allowed range lives in each implementation.
     */
    boolean isValid(int value);
}
