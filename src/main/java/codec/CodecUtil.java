// Used by CodecCheck: the codec-ranking interface it implements (ExoPlayer keeps its own package-private).
package codec;

public final class CodecUtil {
    private CodecUtil() {
    }

    /** Ranks a codec; a higher rank is preferred. */
    public interface ScoreProvider {
        int codecRank(Object codecInfo);
    }
}
