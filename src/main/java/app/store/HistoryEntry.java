/*
 * Holds one history row as six mutable public fields. HistoryDaoImpl fills these fields from
 * cursors, and HistoryInsertAdapter binds them into inserts. Equality, hashing and the text form
 * all cover the same six fields, so separate objects with equal values compare equal and hash
 * alike. Every String field may be null, and timeStamp is kept as text rather than as a number or
 * date.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtil;

public final class HistoryEntry {

    /**
     * A uid of 0 is written as SQL NULL by the insert adapter's nullif(?, 0).
     */
    public int uid;

    public String historyId;

    public String websiteTitle;

    public String url;

    public String favicon;

    /**
     * Compared as a String, so the same moment written in two different text forms makes the
     * entries unequal.
     */
    public String timeStamp;

    public HistoryEntry(int uid, String historyId, String websiteTitle, String url, String favicon, String timeStamp) {
        this.uid = uid;
        this.historyId = historyId;
        this.websiteTitle = websiteTitle;
        this.url = url;
        this.favicon = favicon;
        this.timeStamp = timeStamp;
    }

    @Override
    public final boolean equals(Object object) {
        // Checks identity first. After that each field is compared in order with the null-safe
        // Intrinsics.areEqual, stopping at the first difference.
        if (this != object) {
            if (!(object instanceof HistoryEntry)) {
                return false;
            } else {
                HistoryEntry other = (HistoryEntry) object;
                if (this.uid != other.uid) {
                    return false;
                } else if (!Intrinsics.areEqual(this.historyId, other.historyId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.websiteTitle, other.websiteTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.url, other.url)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.favicon, other.favicon)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.timeStamp, other.timeStamp)) {
                        return false;
                    }

                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds six fields with multiplier 31, and each null String counts as 0. For uid 1 with
        // all Strings null, the result is 1 × 31^5 = 28629151.
        int uidHash = this.uid;
        String value = this.historyId;
        int faviconHash = 0;
        int historyIdHash;
        if (value == null) {
            historyIdHash = 0;
        } else {
            historyIdHash = value.hashCode();
        }

        value = this.websiteTitle;
        int websiteTitleHash;
        if (value == null) {
            websiteTitleHash = 0;
        } else {
            websiteTitleHash = value.hashCode();
        }

        value = this.url;
        int urlHash;
        if (value == null) {
            urlHash = 0;
        } else {
            urlHash = value.hashCode();
        }

        value = this.favicon;
        if (value != null) {
            faviconHash = value.hashCode();
        }

        value = this.timeStamp;
        int timeStampHash = 0;
        if (value != null) {
            timeStampHash = value.hashCode();
        }
        return (((((uidHash * 31 +
                historyIdHash) * 31 +
                websiteTitleHash) * 31 +
                urlHash) * 31 +
                faviconHash) * 31) +
                timeStampHash;
    }

    @Override
    public final String toString() {
        // The label reads HistoryFile( and the url field is shown as Url=, matching the table and
        // column names in the SQL.
        StringBuilder builder = (new StringBuilder()).append("HistoryFile(uid=").append(this.uid).append(", historyId=").append(this.historyId).append(", websiteTitle=").append(this.websiteTitle).append(", Url=").append(this.url).append(", favicon=").append(this.favicon).append(", timeStamp=");
        String value = this.timeStamp;
        return StringUtil.appendAndBuild(builder,value, ')');
    }
}
