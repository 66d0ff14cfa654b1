/*
 * One holder serves many roles: each interface method reads its two Object slots, payload and
 * target, as different types, so each caller must use the matching constructor. The int
 * constructor sets up a byte buffer. With kind 1 that buffer sits behind a Base64 encoder, and
 * toString closes the streams and returns the encoded text. The other constructors store pairs
 * such as a report context and tag for the future callbacks, a loader or handler module and a
 * provider for chaining, a native ad controller and a view for clicks, a Handler for posting, or a
 * Context for the cache directory.
 */
package app.events;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64OutputStream;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import com.google.common.util.concurrent.FutureCallback;

import util.Logcat;

public final class TypedHolder implements ValueConsumer, HandlerProvider, LoaderProvider, ClickDelegate, CacheRootProvider, FutureCallback {
    /**
     * Only kind 1 changes behaviour here; the delegating constructors set 8, 9 or 5.
     */
    public final int kind;
    // Generic storage
    public Object payload;
    public Object target;

    @Override
    public final void onSuccess(Object result) {
        // Sends a ping built from the ReportContext in target, with payload as the tag and the
        // result string as the value; onFailure sends the same ping with a null value.
        String value = (String) result;
        ReportContext context = (ReportContext) target;
        context.reporter.send(context.pingBuilder.build(context.request, context.response, false, (String) payload, value, context.response.responseId));
    }

    @Override
    public final Loader getLoader() {
        // Wraps the loader from the provider in target into a ChainedLoader configured by the
        // module in payload, so nested holders build a chain of loaders.
        LoaderModule source = (LoaderModule) payload;
        LoaderProvider target = (LoaderProvider) this.target;
        return new ChainedLoader(source.context, target.getLoader(), source.executor, source.scheduler, source, new LoaderCallback(source));
    }

    @Override
    public final RequestHandler getHandler() {
        // Same chaining as getLoader, but for handlers, with a ModuleCallback bound to the module.
        HandlerModule source = (HandlerModule) payload;
        HandlerProvider target = (HandlerProvider) this.target;
        return new ChainedHandler(source.context, target.getHandler(), source.executor, source.scheduler, source, new ModuleCallback(source, 3));
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ReportContext parent = (ReportContext) target;
        parent.reporter.send(parent.pingBuilder.build(parent.request, parent.response, false, (String) payload, null, parent.response.responseId));
    }

    @Override
    public final void accept(Object source) {
        // The incoming source handles the EventData held in target.
        EventData targetHolder = (EventData) target;
        ((EventReceiver) source).handle(targetHolder);
        int code = targetHolder.code;
    }

    @Override
    public final JSONObject getAssetsJson() {
        return ((NativeAdController) payload).buildAssetsJson();
    }

    @Override
    public final JSONObject getStateJson() {
        return ((NativeAdController) payload).buildStateJson();
    }

    @Override
    public final void performClick() {
        NativeAdController holder = (NativeAdController) payload;
        // A click is forwarded only if at least one clickable asset name has a registered view.
        // The first match calls onClick with target as the container and stops the loop. A null
        // asset map or no match drops the click.
        CompactList assetNames = NativeAssets.CLICKABLE_ASSETS;
        Map<String, WeakReference<View>> assetById = holder.getAssetViews();
        if (assetById != null) {
            int count = assetNames.count;
            for (int i = 0; i < count; i++) {
                if (assetById.get((String) assetNames.get(i)) != null) {
                    ((NativeAdController) payload).onClick((ViewGroup) target);
                    return;
                }
            }
        }
    }

    @Override
    public final void dispatchTouch(MotionEvent event) {
        ((NativeAdController) payload).onTouch(null, event);
    }

    @Override
    public final String toString() {
        // Kinds other than 1 fall back to Object's default string.
        if (this.kind != 1) {
            return super.toString();
        } else {
            // Closing the encoder first flushes its final encoded block into the byte buffer, so
            // the buffer is read only after this step.
            try {
                ((Base64OutputStream) this.target).close();
            } catch (IOException e) {
                Logcat.error("HashManager: Unable to convert to Base64.", e);
            }

            // Stays empty if closing or reading the buffer fails.
            String result = "";

            try {
                ((ByteArrayOutputStream) this.payload).close();
                result = ((ByteArrayOutputStream) this.payload).toString();
            } catch (IOException e) {
                Logcat.error("HashManager: Unable to convert to Base64.", e);
            } finally {
                // Both slots are dropped even on failure, releasing the streams once the text has
                // been taken.
                this.payload = null;
                this.target = null;
            }

            return result;
        }
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        // Kind 1 gets a 4096-byte buffer behind a Base64 encoder; any other kind gets a 512-byte
        // buffer behind a DataOutputStream.
        if (kind != 1) {
            this.payload = new ByteArrayOutputStream(512);
            this.target = new DataOutputStream((ByteArrayOutputStream) this.payload);
        } else {
            this.payload = new ByteArrayOutputStream(4096);
            this.target = new Base64OutputStream((ByteArrayOutputStream) this.payload, 10);
        }
    }
    public TypedHolder(Handler handler, EventTarget trace) {
        this(handler, trace, 8);
    }
    public TypedHolder(Context context) {
        // payload starts null so that getCacheRoot creates the directory on first use.
        this((Object) null, context, 9);
    }
    /**
     * The tag goes into payload and the report context into target, which is where onSuccess and
     * onFailure read them.
     */
    public TypedHolder(ReportContext data, String tag) {
        this(tag, (Object) data, 5);
    }

    public TypedHolder(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.payload = primary;
        this.target = secondary;
    }

    public final void postToHandler(Object adObject) {
        Handler handler = (Handler) payload;
        // Without a Handler nothing is posted; otherwise the post time is taken from
        // elapsedRealtime, a monotonic clock since boot, and handed to the TimedEvent.
        if (handler != null) {
            long postedAt = SystemClock.elapsedRealtime();
            ((Handler) payload).post(new TimedEvent(this, adObject, postedAt));
        }
    }

    // Lazily creates the volley cache directory.
    @Override
    public final File getCacheRoot() {
        // payload then holds the File, so later calls return the same File without touching the
        // Context again.
        if (this.payload == null) {
            this.payload = new File(((Context) this.target).getCacheDir(), "volley");
        }
        return (File) this.payload;
    }
}
