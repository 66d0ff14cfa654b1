/*
 * Holds one bookmark row as mutable public fields. BookmarkDaoImpl fills these fields from query
 * cursors, and BookmarkInsertAdapter binds them into inserts. Equality, hashing and the text form
 * all cover the same five fields, so separate objects with equal values compare equal and hash
 * alike. No field is checked on construction, and every String field may be null.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtil;

public final class Bookmark {
    /**
     * A uid of 0 is written as SQL NULL by the insert adapter's nullif(?, 0), which leaves the
     * stored key to the table's definition.
     */
    public int uid;

    public String bookmarkId;

    public String websiteTitle;

    public String url;

    public String favicon;

    public Bookmark(int uid, String bookmarkId, String websiteTitle, String url, String favicon) {
        this.uid = uid;
        this.bookmarkId = bookmarkId;
        this.websiteTitle = websiteTitle;
        this.url = url;
        this.favicon = favicon;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity is checked first as a shortcut. After that the fields are compared in order
        // with the null-safe Intrinsics.areEqual, so two null titles count as equal.
        if (this != object) {
            if (!(object instanceof Bookmark)) {
                return false;
            } else {
                Bookmark other = (Bookmark) object;
                if (this.uid != other.uid) {
                    return false;
                } else if (!Intrinsics.areEqual(this.bookmarkId, other.bookmarkId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.websiteTitle, other.websiteTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.url, other.url)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.favicon, other.favicon)) {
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
        // Folds the fields left to right with multiplier 31, and each null String counts as 0. For
        // uid 1 with all Strings null, the result is 1 × 31^4 = 923521.
        int uidHash = this.uid;
        String value = this.bookmarkId;
        int faviconHash = 0;
        int bookmarkIdHash;
        if (value == null) {
            bookmarkIdHash = 0;
        } else {
            bookmarkIdHash = value.hashCode();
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

        return ((((uidHash * 31 + bookmarkIdHash) * 31 + websiteTitleHash) * 31 + urlHash) * 31) + faviconHash;
    }

    @Override
    public final String toString() {
        // The label reads Bookmarks( and the url field is shown as Url=, matching the table and
        // column names used in the SQL.
        StringBuilder builder = (new StringBuilder()).append("Bookmarks(uid=").append(this.uid).append(", bookmarkId=").append(this.bookmarkId).append(", websiteTitle=").append(this.websiteTitle).append(", Url=").append(this.url).append(", favicon=");
        String value = this.favicon;
        return StringUtil.appendAndBuild(builder,value, ')');
    }
}
