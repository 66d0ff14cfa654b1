/*
 * Helper implementing several unrelated interfaces, where only apply looks at kind. Kind 0 turns a
 * lock timeout into a thrown SynchronizationException, and every other kind serializes a Report to
 * UTF-8 JSON bytes. The remaining methods ignore kind. They supply a single format interceptor,
 * keep everything that is not an ExcludedEvent, return an already-completed null task, and report
 * the app's installer package name.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseCommonRegistrar;

import events.ExcludedEvent;
import extraction.Interceptor;
import extraction.InterceptorFactory;
import extraction.Interceptors;
import java.util.function.Predicate;
import formats.FormatInterceptor;
import report.Report;
import serialization.ReportSerializer;
import settings.Settings;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;

public final class TaggedFunction implements SQLiteEventStore.Function, InterceptorFactory, Predicate, LibraryVersionComponent.VersionExtractor, Transformer, SuccessContinuation {
    public static final TaggedFunction KIND_FIVE = new TaggedFunction(5);
    public static final TaggedFunction KIND_FOUR = new TaggedFunction(4);
    public static final TaggedFunction KIND_ONE = new TaggedFunction(1);
    public static final TaggedFunction KIND_THREE = new TaggedFunction(3);
    /**
     * Selects the apply branch: 0 throws and any other value serializes; the shared constants use
     * 1, 3, 4 and 5, so all of them take the serializing branch.
     */
    public final int kind;

    public TaggedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                Encoding encoding = Encoding.of("proto");
                // This branch never returns; the Throwable argument becomes the cause of the
                // thrown exception.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
            default:
                Report report = (Report) obj;
                // The encoded string is turned into bytes as UTF-8; for example, if the encoder
                // yields "{}", the result is the two bytes 0x7B 0x7D.
                return ReportSerializer.JSON.encode(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    public final Interceptor[] createInterceptors() {
        // Builds a new one-element array holding a new FormatInterceptor on every call.
        return new Interceptor[]{new FormatInterceptor()};
    }

    @Override
    public final boolean test(Object obj) {
        // true ^ x equals !x: ExcludedEvent instances are rejected, and everything else passes,
        // including null.
        return true ^ (obj instanceof ExcludedEvent);
    }

    @Override
    public final Task then(Object obj) {
        Settings settings = (Settings) obj;
        // The settings do not affect the outcome; the returned task is already complete with a
        // null result.
        return Tasks.forResult(null);
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Returns the empty string when the package manager reports no installer; otherwise the
        // name passes through safeValue first.
        return installerPackageName != null ? safeValue(installerPackageName) : "";
    }

    @Override
    public final Interceptor[] getInterceptors(Uri uri, Map map) {
        int flags = Interceptors.FLAGS;
        // The result does not depend on uri or map; it is the same as calling createInterceptors.
        return createInterceptors();
    }

    // FirebaseCommonRegistrar keeps safeValue private, so it is reached by reflection.
    private static String safeValue(String value) {
        try {
            // The method is looked up on every call, and invoke is given a null receiver, which
            // suits a static method. Any reflective failure, such as the method being absent,
            // surfaces as IllegalStateException.
            Method method = FirebaseCommonRegistrar.class.getDeclaredMethod("safeValue", String.class);
            method.setAccessible(true);
            return (String) method.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
