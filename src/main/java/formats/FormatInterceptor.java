// Used by TaggedFunction: the interceptor its factory builds.
package formats;

import extraction.Interceptor;

/**
 * Interceptor declares no methods, so nothing needs implementing here.
 */
public final class FormatInterceptor implements Interceptor {
}
