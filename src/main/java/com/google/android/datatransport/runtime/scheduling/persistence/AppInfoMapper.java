/*
 * Stateless helper with two unrelated roles. As a store function, it turns a failure to open the
 * database into a thrown SynchronizationException. As a version extractor, it reports an
 * application's target SDK level as a string.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.Encoding;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class AppInfoMapper implements SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor {
    public static final AppInfoMapper INSTANCE = new AppInfoMapper();

    @Override
    public final Object apply(Object obj) {
        // apply never returns normally; the incoming Throwable becomes the cause of the thrown
        // exception.
        Throwable throwable = (Throwable) obj;
        Encoding encoding = Encoding.of("proto");
        throw new SynchronizationException("Timed out while trying to open db.", throwable);
    }

    @Override
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Gives the empty string when the context has no ApplicationInfo; otherwise, for example,
        // a targetSdkVersion of 33 gives "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
