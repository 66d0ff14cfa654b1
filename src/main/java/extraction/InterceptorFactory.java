// Builds the interceptors for a URI and its response headers; TaggedFunction (datatransport/store) is one.
package extraction;

import android.net.Uri;

import java.util.Map;

public interface InterceptorFactory {
    /**
     * The map is a raw type, so its entry types go unchecked.
     */
    Interceptor[] getInterceptors(Uri uri, Map map);
}
