/*
 * Holds one tab record as the plain mutable object that TabsDaoImpl builds from cursor rows and
 * TabsInsertAdapter writes out. equals and hashCode both cover all seven fields, so two objects
 * read from the same row compare equal and hash alike.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class TabsFile {
    public int uid;
    public String fragmentId;
    public String tabIndex;
    public String title;
    public String url;
    public String favicon;
    public boolean isIncognito;

    public TabsFile(int uid, String fragmentId, String tabIndex, String title, String url, String favicon, boolean isIncognito) {
        this.uid = uid;
        this.fragmentId = fragmentId;
        this.tabIndex = tabIndex;
        this.title = title;
        this.url = url;
        this.favicon = favicon;
        this.isIncognito = isIncognito;
    }

    @Override
    public final String toString() {
        return "TabsFile(uid=" + uid + ", fragmentid=" + fragmentId + ", tabindex=" + tabIndex + ", title=" + title + ", url=" + url + ", favicon=" + favicon + ", isIncognito=" + isIncognito + ")";
    }

    /**
     * Compares uid and isIncognito by value and the five strings null-safely through
     * Intrinsics.areEqual, so two null titles count as equal while a null and a non-null one do
     * not.
     */
    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof TabsFile)) {
            return false;
        } else {
            TabsFile other = (TabsFile)o;
            if(this.uid != other.uid) {
                return false;
            } else if(!Intrinsics.areEqual(this.fragmentId, other.fragmentId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.tabIndex, other.tabIndex)) {
                return false;
            } else if(!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if(!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            } else if(!Intrinsics.areEqual(this.favicon, other.favicon)) {
                return false;
            } else {
                return this.isIncognito == other.isIncognito;
            }
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31; nulls add 0 and isIncognito adds 1
     * or 0. For uid 2, all strings null and isIncognito true, the result is 2·31^6 + 1 =
     * 1775007363. Because the fields are public and mutable, changing one after the object is put
     * in a hash set or used as a map key changes its hash.
     */
    @Override
    public final int hashCode() {
        int result = this.uid;
        result = result * 31 + (this.fragmentId == null ? 0 : this.fragmentId.hashCode());
        result = result * 31 + (this.tabIndex == null ? 0 : this.tabIndex.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
        result = result * 31 + (this.favicon == null ? 0 : this.favicon.hashCode());
        result = result * 31 + (this.isIncognito ? 1 : 0);
        return result;
    }
}
