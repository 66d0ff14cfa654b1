// Missing piece of app/events/RemoteCallbackHolder.java: the environment its first constructor holds.
package app.events;

public final class Environment {
}
