// Used by TypedHolder: builds a ping for a request, its response and a tagged value.
package app.events;

public interface PingBuilder {
    /**
     * responseId is passed apart from response. flag, tag and value shape the ping.
     */
    String build(RequestInfo request, ResponseInfo response, boolean flag, String tag, String value, String responseId);
}
