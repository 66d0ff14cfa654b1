// Used by TaggedFunction: marks an event that its filter leaves out.
package events;

/**
 * Has no members; implementing it only marks the type.
 */
public interface ExcludedEvent {
}
