/*
 * Turns the text of a fetched video page into a download choice. It cuts out the object assigned
 * after "var options =", parses it with Gson into an Aparatvideo, keeps each "video/mp4" source as
 * a VideoUrls entry, orders the list and hands a VideoApiData to the fragment's showDownloadSheet.
 * Every outcome, success or failure, launches its own main-dispatcher coroutine that closes the
 * progress dialog held in ProgressDialogHolder. Each failure also shows the generic error toast.
 * The url and title given at construction pass through into the result unchanged.
 */
package app.mainscreen;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import kotlinx.coroutines.BuildersKt;
import dailymotion.scraper.UrlResolutionComparator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.error.ANError;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls;
import sdm.video.downloader.allvideodownloader.modelClasses.aparat.Aparatvideo;
import sdm.video.downloader.allvideodownloader.modelClasses.aparat.MultiSRC;

public final class AparatResponseCallback implements StringRequestListener {
    /**
     * url becomes the second argument of showDownloadSheet; title becomes the title field of the
     * VideoApiData built on success.
     */
    public final String url;
    public final String title;
    public final MainFragment fragment;

    public AparatResponseCallback(String str, String str2, MainFragment mainFragment) {
        this.url = str;
        this.title = str2;
        this.fragment = mainFragment;
    }

    @Override
    public final void onError(ANError errorInfo) {
        Log.i("aparat", "onError: " + errorInfo + " ");
        // The dialog is closed on the main dispatcher because this callback is not assumed to run
        // on the UI thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissDialogOnError(null));
        // requireContext throws once the fragment is detached, so the toast is wrapped and any
        // failure is dropped; a duration of 0 is Toast.LENGTH_SHORT.
        try {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.some_error_occured), 0).show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onResponse(String str) {
        Context context;
        Fragment fragment;
        Log.i("aparat", "onResponse: " + str + " ");
        if (str != null) {
            // Each fallback argument returns the text unchanged when its marker is missing. So a
            // page without "var options =" sends the whole page on to Gson. The cut stops at the
            // first ";" after the marker. Example: "a var options = {\"poster\":\"p\"}; b" yields
            // " {\"poster\":\"p\"}", and Gson skips the leading space.
            String jason = StringsKt.substringBefore(StringsKt.substringAfter(str, "var options =", str), ";", StringsKt.substringAfter(str, "var options =", str));
            Log.i("aparat", "jason: " + jason + " ");
            try {
                // Gson returns null for blank input, which leads to the no-data branch below;
                // malformed JSON throws and lands in the outer catch.
                Aparatvideo fromJson = new Gson().fromJson(jason, Aparatvideo.class);
                Log.i("aparat", "jason parse: " + fromJson + " ");
                if (fromJson != null) {
                    ArrayList arrayList = new ArrayList();
                    String poster = fromJson.getPoster();
                    String url = this.url;
                    String title = this.title;
                    // getMultiSRC is a list of lists, and both levels are walked. Only entries
                    // whose type is exactly "video/mp4" are kept; others are skipped silently.
                    for (List<MultiSRC> list : fromJson.getMultiSRC()) {
                        for (MultiSRC multiSrc : list) {
                            if (Intrinsics.areEqual(multiSrc.getType(), "video/mp4")) {
                                String src = multiSrc.getSrc();
                                // Every "p" in the label is removed, so "720p" becomes "720". That
                                // number plus a trailing space fills the first two VideoUrls
                                // fields, the extension is fixed to ".mp4" and src is the link.
                                String replace = StringsKt.replace(multiSrc.getLabel(), "p", "", false);
                                arrayList.add(new VideoUrls(replace + " ", replace + " ", ".mp4", src));
                            }
                        }
                    }
                    // An empty list here means the JSON parsed but held no mp4 source; it falls
                    // through to the empty-links branch.
                    if (!arrayList.isEmpty()) {
                        try {
                            // Sorting is skipped for a single entry. The reverse runs in every
                            // case, so the final order is the opposite of what
                            // UrlResolutionComparator gives. If either step throws, the list goes
                            // on in whatever order it then has.
                            if (arrayList.size() > 1) {
                                CollectionsKt.sortWith(arrayList, new UrlResolutionComparator<>());
                            }
                            Collections.reverse(arrayList);
                        } catch (Exception e) {
                        }
                        // The status is always "success" on this path. The duration is turned into
                        // text with String.valueOf, so a numeric duration such as 125 becomes
                        // "125".
                        VideoApiData videoApiData = new VideoApiData("success", "", "aparat", title, poster, String.valueOf(fromJson.getDuration()), "", arrayList);
                        // The sheet is requested before the dismiss coroutine is launched, and the
                        // method returns so no error toast follows.
                        this.fragment.showDownloadSheet(videoApiData, url, "");
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissDialogOnSuccess(null));
                        return;
                    }
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissDialogOnEmptyLinks(null));
                    try {
                        context = this.fragment.requireContext();
                        fragment = this.fragment;
                        Toast.makeText(context, fragment.getString(R.string.some_error_occured), 0).show();
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                // Reached when Gson produced null, for example from a blank extract.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissDialogOnNoData(null));
                try {
                    context = this.fragment.requireContext();
                    fragment = this.fragment;
                    Toast.makeText(context, fragment.getString(R.string.some_error_occured), 0).show();
                    return;
                } catch (Exception e3) {
                    return;
                }
            } catch (Exception e4) {
                // Any exception from parsing or from building the list lands here, and it is
                // handled the same way as the other failures.
                e4.printStackTrace();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissDialogOnException(null));
                try {
                    context = this.fragment.requireContext();
                    fragment = this.fragment;
                    Toast.makeText(context, fragment.getString(R.string.some_error_occured), 0).show();
                } catch (Exception e5) {
                }
            }
        } else {
            // A null response body gets the same dialog close and toast as the other failures.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissDialogOnNullResponse(null));
            try {
                context = this.fragment.requireContext();
                fragment = this.fragment;
                Toast.makeText(context, fragment.getString(R.string.some_error_occured), 0).show();
            } catch (Exception e6) {
            }
        }
    }
}
