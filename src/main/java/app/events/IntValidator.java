// Missing piece of app/events/ValidRangeChecker.java: a check of whether an int value is allowed.
package app.events;

public interface IntValidator {
    boolean isValid(int value);
}
