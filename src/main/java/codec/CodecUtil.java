// Used by CodecCheck: the codec-ranking interface it implements and the codec-name pattern it reads (ExoPlayer keeps its own package-private).
package codec;

import java.util.regex.Pattern;

public final class CodecUtil {
    /** A codec name: dot-separated parts such as "OMX.google.aac.decoder" or "c2.android.aac.decoder". */
    public static final Pattern CODEC_PATTERN = Pattern.compile("^[\\w-]+(\\.[\\w-]+)+$");

    /**
     * The private constructor keeps this holder of the pattern and interface from being
     * instantiated.
     */
    private CodecUtil() {
    }

    /** Ranks a codec; a higher rank is preferred. */
    public interface ScoreProvider {
        /**
         * Implementations cast codecInfo themselves, so passing the wrong type throws
         * ClassCastException.
         */
        int codecRank(Object codecInfo);
    }
}
