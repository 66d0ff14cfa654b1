// Missing piece of app/events/RemoteCallbackHolder.java: the slot its first constructor holds.
package app.events;

public final class SlotInfo {
}
