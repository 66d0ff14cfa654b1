package models;

/** One slide of the intro or help pager: its title, text and picture. */
public final class PagerItem {
    public final String title;
    public final String body;
    /**
     * An Android resource id for the picture, not the image itself.
     */
    public final int imageRes;

    public PagerItem(String title, String body, int imageRes) {
        this.title = title;
        this.body = body;
        this.imageRes = imageRes;
    }
}
