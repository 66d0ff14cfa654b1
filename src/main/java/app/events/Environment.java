// Used by RemoteCallbackHolder: the environment its first constructor holds.
package app.events;

/**
 * Carries no state. Only its type is used by the constructor that takes it.
 */
public final class Environment {
}
