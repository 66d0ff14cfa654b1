// Stand-in for Fast Android Networking (not on Maven Central): a failed request, by connection or by status.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorBody;
    private final String errorDetail;

    /** The connection failed; there is no status. */
    public ANError(Throwable cause) {
        super(cause);
        this.errorBody = null;
        this.errorDetail = "connectionError";
    }

    /** The server answered with a status outside 2xx. */
    public ANError(int errorCode, String errorBody) {
        // The code is kept only in the message, unlike the library, which also returns it from
        // getErrorCode.
        super("HTTP " + errorCode);
        this.errorBody = errorBody;
        this.errorDetail = "responseFromServerError";
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
