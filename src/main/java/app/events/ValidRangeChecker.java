/*
 * Stateless singleton validator that accepts exactly the integers 0 through 4; negatives and
 * anything above 4 are rejected.
 */
package app.events;

public final class ValidRangeChecker implements IntValidator {
    public static final ValidRangeChecker INSTANCE = new ValidRangeChecker();

    @Override
    public final boolean isValid(int value) {
        boolean valid = true;
        if (value != 0 && value != 1 && value != 2 && value != 3 && value != 4) {
            valid = false;
        }

        return valid;
    }
}
