package app.gallery;

/** The file helper under the name the download lists use: the one AdConfig holds. */
public final class FileSizeFormatter {
    public static final AdConfig.FileHelper INSTANCE = AdConfig.fileHelper;

    private FileSizeFormatter() {
    }
}
