// Used by ViewClickHandler: the parameters of a new request.
package app.events;

/**
 * extras is an untyped Object. request and response say what the click is made for.
 */
public final class RequestParams {
    public final RequestInfo request;
    public final ResponseInfo response;
    public final Object extras;

    public RequestParams(RequestInfo request, ResponseInfo response, Object extras) {
        this.request = request;
        this.response = response;
        this.extras = extras;
    }
}
