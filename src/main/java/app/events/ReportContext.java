// Used by TypedHolder: what a ping is built from and the reporter that sends it.
package app.events;

/**
 * Bundles the request and response a ping describes with the builder and reporter that make and
 * send it.
 */
public final class ReportContext {
    public final PingReporter reporter;
    public final PingBuilder pingBuilder;
    public final RequestInfo request;
    public final ResponseInfo response;

    public ReportContext(PingReporter reporter, PingBuilder pingBuilder, RequestInfo request, ResponseInfo response) {
        this.reporter = reporter;
        this.pingBuilder = pingBuilder;
        this.request = request;
        this.response = response;
    }
}
