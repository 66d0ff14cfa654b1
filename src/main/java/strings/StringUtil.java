package strings;

/** The shared tail of the rows' toString: appends the last value and the closing character. */
public final class StringUtil {
    private StringUtil() {
    }

    /**
     * For example, a builder holding "Row(a=" with "1" and ')' gives "Row(a=1)". The builder
     * itself is changed.
     */
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
