// Used by ViewClickHandler: receives the result of the click's request.
package app.events;

public interface ResultSink {
    /**
     * Takes an untyped result. The sink decides what to cast it to.
     */
    void deliver(Object result);
}
