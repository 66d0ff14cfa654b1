package files;

import app.util.ViewBindings;

import runtime.Checks;

import java.io.File;

import text.StringUtils;

public class FileNameKt extends ViewBindings {
    /**
     * Returns whatever StringUtils.substringAfterLastDot yields for the name, with "" passed as
     * its second argument.
     */
    public static final String getExtension(File file) {
        Checks.parameterNotNull(file, "<this>");
        String name = file.getName();
        Checks.valueNotNull(name, "name");
        return StringUtils.substringAfterLastDot(name, "");
    }

    public static final String getNameWithoutExtension(File file) {
        String name = file.getName();
        Checks.valueNotNull(name, "name");
        int index = StringUtils.lastIndexOf(name, ".", 6);
        // -1 means the name has no dot, so the whole name comes back. Otherwise everything before
        // the dot found is kept, so "clip.tar.gz" gives "clip.tar".
        if (index != -1) {
            String substring = name.substring(0, index);
            Checks.valueNotNull(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        }
        return name;
    }
}
