// Used by ResultCallback: the channel a result is replied on.
package app.events;

/**
 * Declares no methods. It only types the channel a result is replied on.
 */
public interface ResultChannel {
}
