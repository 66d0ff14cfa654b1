/*
 * Contract for receiving a typed result together with a ResultChannel.
 */
package app.events;

public interface ResultCallback<T> {
    void onResult(T result, ResultChannel callback);
}
