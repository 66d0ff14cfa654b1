/*
 * Static helpers that split a File's name at its last dot, ignoring the parent path.
 */
package files;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;



public class FileNameKt {
    /**
     * Returns the part of the name after its last dot (StringsKt.substringAfterLast), or "" when
     * the name has no dot.
     */
    public static final String getExtension(File file) {
        // A null file fails here with a null-parameter exception.
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        return StringsKt.substringAfterLast(name, '.', "");
    }

    public static final String getNameWithoutExtension(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The search runs back from the last index, so "a.tar.gz" gives "a.tar", ".bashrc" gives
        // "" and a name without a dot comes back whole.
        int index = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
        if (index != -1) {
            String substring = name.substring(0, index);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        }
        return name;
    }
}
