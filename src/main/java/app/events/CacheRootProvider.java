// Used by TypedHolder: gives the root folder of a disk cache.
package app.events;

import java.io.File;

public interface CacheRootProvider {
    /**
     * Implementations supply the folder; this interface creates or checks nothing.
     */
    File getCacheRoot();
}
