// Used by ViewClickHandler and TypedHolder: the response a click or ping is made for.
package app.events;

public final class ResponseInfo {
    /**
     * Identifies the response and is fixed once this object is built.
     */
    public final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }
}
