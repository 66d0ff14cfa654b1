// Used by RemoteCallbackHolder: the slot its first constructor holds.
package app.events;

/**
 * Carries no state. Only its type is held by the constructor.
 */
public final class SlotInfo {
}
