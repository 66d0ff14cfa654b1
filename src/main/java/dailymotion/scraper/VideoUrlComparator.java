/*
 * Same numeric ordering: "1080" follows "720", unlike plain text order. Items that are not
 * VideoUrls throw ClassCastException.
 */
package dailymotion.scraper;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls;

public final class VideoUrlComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T it, T it2) {
        return ComparisonsKt.compareValues(Integer.parseInt(StringsKt.trim(((VideoUrls) it).getResolution()).toString()), Integer.parseInt(StringsKt.trim(((VideoUrls) it2).getResolution()).toString()));
    }
}
