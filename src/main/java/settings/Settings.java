// Used by TaggedFunction: the settings its continuation is handed (no member is read).
package settings;

/**
 * Carries no state. Only its type and instances are passed along.
 */
public final class Settings {
}
