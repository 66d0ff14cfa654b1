/*
 * Declares a nested callback type whose one method takes no arguments and returns nothing.
 */
package app.callbacks;

public interface Actions {

    interface Action {
        void run();
    }
}
