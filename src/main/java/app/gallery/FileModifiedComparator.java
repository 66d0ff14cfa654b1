/*
 * Sorts File objects by modification time. The raw Comparator casts both arguments, so any element
 * that is not a File throws ClassCastException.
 */
package app.gallery;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

// Orders files newest first by last-modified time.
public final class FileModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so the larger timestamp compares as smaller.
        File file = (File) second;
        File otherFile = (File) first;
        return ComparisonsKt.compareValues(file.lastModified(), otherFile.lastModified());
    }
}
