// Missing piece of datatransport/store TaggedFunction: builds the interceptors for a URI and its response headers.
package extraction;

import android.net.Uri;

import java.util.Map;

public interface InterceptorFactory {
    Interceptor[] getInterceptors(Uri uri, Map map);
}
