package datatransport.store;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import sync.SynchronizationException;
import transport.Encoding;
import version.LibraryVersions;

public final class AppInfoMapper implements EventStore.Function, LibraryVersions.ValueExtractor {
    public static final AppInfoMapper INSTANCE = new AppInfoMapper();

    @Override
    public final Object transform(Object obj) {
        Throwable throwable = (Throwable) obj;
        Encoding encoding = EventStore.ENCODING;
        // Always throws, wrapping the failure as a SynchronizationException for an open-db
        // timeout.
        throw new SynchronizationException("Timed out while trying to open db.", throwable);
    }

    @Override
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Gives the target SDK as decimal text, so 33 becomes "33"; gives an empty string when
        // there is no application info.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
