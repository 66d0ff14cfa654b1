// Used by TypedHolder: sends a built ping.
package app.events;

public interface PingReporter {
    /**
     * Takes the string a PingBuilder built. It returns nothing, so no failure comes back.
     */
    void send(String ping);
}
