package download;

/**
 * Row of the downloadfile table: one download in progress, removed by the worker when it
 * completes. uid 0 means not yet stored and gets an id on insert.
 */
public final class DownloadFile {
    public int uid;
    public String platform;
    public String title;
    public String url;
    public String baseurl;
    public String picurl;
    public String filename;
    public String quality;
    public String cookies;
    public String downloadid;
    public String filepath;
    public String tag;

    /**
     * Eleven String parameters follow uid in field order. A swapped pair still compiles, so every
     * call must keep this order.
     */
    public DownloadFile(int uid, String platform, String title, String url, String baseurl, String picurl, String filename,
                        String quality, String cookies, String downloadid, String filepath, String tag) {
        this.uid = uid;
        this.platform = platform;
        this.title = title;
        this.url = url;
        this.baseurl = baseurl;
        this.picurl = picurl;
        this.filename = filename;
        this.quality = quality;
        this.cookies = cookies;
        this.downloadid = downloadid;
        this.filepath = filepath;
        this.tag = tag;
    }
}
