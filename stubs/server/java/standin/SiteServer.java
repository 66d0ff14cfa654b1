// Stand-in for the outside sites the app calls (9gag, Twitter, Pinterest, Vimeo, Aparat, Dailymotion,
// Google favicons, their image and media hosts), on loopback, answering from stubs/server/data.
//
// Use from any test:   @Before SiteServer.start();   @After SiteServer.stop();
//   start() binds 127.0.0.1:443 (TLS, certificate from stubs/server/server.p12) and 127.0.0.1:80;
//   it is a no-op when already running. stop() shuts both down.
//   SiteServer.hang(true) makes it take requests and never answer (timeouts); stop() clears it.
//   SiteServer.cookies(false) leaves Set-Cookie off the answers; stop() turns it back on.
// The code's host names reach it through surefire's argLine (pom property test.argLine):
//   -Djdk.net.hosts.file=stubs/server/hosts (every host below, to 127.0.0.1),
//   -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit.
// New hosts go in stubs/server/hosts, then run stubs/server/make-certs.sh once.
//
// What it answers (everything else is a 404):
//   9gag.com/v1/group-posts/group/video/type/fresh[?after=..&c=N]  feed page of 5 posts from N, with nextCursor
//                                                  (none on the last page after feedEnds(true))
//   twitter.com/<user>/status/<id>                 tweet page naming main.<hash>.js
//   abs.twimg.com/responsive-web/client-web-legacy/main.<hash>.js   script carrying the bearer token
//   POST api.twitter.com/1.1/guest/activate.json   {"guest_token":..} for the right bearer token
//   api.twitter.com/1.1/statuses/show.json?id=     the status (bearer and x-guest-token checked)
//   www.pinterest.com/resource/PinResource/get/?source_url=/pin/<id>/&data={..}   pin resource
//   player.vimeo.com/video/<id>/config             player config with progressive files
//                                                  (data/vimeo/<id>.json instead where it exists)
//   http://www.aparat.com/video/video/embed/vt/frame/showvideo/yes/videohash/<hash>   embed page
//   www.dailymotion.com/cdn/manifest/video/<id>.m3u8   manifest with PROGRESSIVE-URI lines, Set-Cookie
//   www.dailymotion.com/thumbnail/video/<id>, www.google.com/s2/favicons, *.jpg/*.png on image hosts: a PNG
//   *.mp4 on the media hosts: media bytes, with Range (206) support
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Plays every listed site from one dispatcher shared by the HTTPS server on 443 and the plain one
 * on 80. It picks the answer by the Host header rather than by the port, since all hosts lead to
 * loopback. Pages are fixed files from the data folder, with placeholders such as {id}, {hash} and
 * {token} filled in from the request. The switches hang, feedEnds and cookies and the issued guest
 * tokens are static and shared by both servers, and only stop resets them.
 */
public final class SiteServer {
    private static final Path DIR = Paths.get(System.getProperty("user.dir"), "stubs", "server");
    private static final String PASSWORD = "changeit";
    private static final int PAGE = 5;
    private static final Set<String> IMAGE_HOSTS = Set.of("pbs.twimg.com", "i.pinimg.com", "i.vimeocdn.com",
            "img-9gag-fun.9cache.com", "hw10.asset.aparat.com");
    private static final Set<String> MEDIA_HOSTS = Set.of("video.twimg.com", "v1.pinimg.com",
            "vod-progressive.akamaized.net", "proxy-01.dailymotion.com", "hw10.asset.aparat.com", "img-9gag-fun.9cache.com");
    private static final Pattern TWEET = Pattern.compile("^/\\w+/status(?:es)?/(\\d+)");
    private static final Pattern MAIN_JS = Pattern.compile("^/responsive-web/client-web-legacy/main\\.([0-9a-f]+)\\.js$");

    private static MockWebServer https;
    private static MockWebServer http;
    private static volatile boolean hang;
    private static volatile boolean feedEnds;
    private static volatile boolean cookies = true;
    private static final Set<String> guestTokens = ConcurrentHashMap.newKeySet();
    private static final AtomicLong nextGuest = new AtomicLong(1_563_000_000_000_000_000L);

    private SiteServer() {
    }

    public static synchronized void start() throws Exception {
        if (https != null) {
            return;
        }
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (hang) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
                }
                try {
                    return answer(request);
                } catch (Exception e) {
                    // A missing data file or a malformed query (a c that is not a number, a data
                    // parameter that is not JSON) comes back here as a 500 carrying the exception
                    // text, not as a dropped connection.
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        };
        https = new MockWebServer();
        https.setDispatcher(dispatcher);
        https.useHttps(serverContext().getSocketFactory(), false);
        // HTTP/1.1 only, so a hung request holds its own connection until stop()
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        https.start(InetAddress.getByName("127.0.0.1"), 443);
        http = new MockWebServer();
        http.setDispatcher(dispatcher);
        http.start(InetAddress.getByName("127.0.0.1"), 80);
    }

    public static synchronized void stop() throws IOException {
        hang = false;
        feedEnds = false;
        cookies = true;
        guestTokens.clear();
        if (https != null) {
            https.shutdown();
            http.shutdown();
            https = null;
            http = null;
        }
    }

    /** While true, every request is taken and never answered. */
    public static void hang(boolean on) {
        hang = on;
    }

    /** While true, the feed's last page (the one reaching the last post) carries no nextCursor. */
    public static void feedEnds(boolean on) {
        feedEnds = on;
    }

    /** While false, no answer carries a Set-Cookie header. */
    public static void cookies(boolean on) {
        cookies = on;
    }

    // Robolectric installs Conscrypt first; the server takes the default provider.
    private static SSLContext serverContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(DIR.resolve("server.p12"))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static MockResponse answer(RecordedRequest r) throws IOException {
            // The port is cut off the Host header so that the same case matches on 443 and 80.
            // With no Host header the name becomes the text null, which falls through to the 404.
            String host = String.valueOf(r.getHeader("Host")).replaceAll(":\\d+$", "");
        HttpUrl url = HttpUrl.get("http://" + host + r.getPath());
        String path = url.encodedPath();
        Matcher m;
        switch (host) {
            case "9gag.com":
                if (path.equals("/v1/group-posts/group/video/type/fresh")) {
                    return json(feedPage(url));
                }
                break;
            case "twitter.com":
            case "www.twitter.com":
            case "mobile.twitter.com":
                if ((m = TWEET.matcher(path)).find()) {
                    return text("text/html", data("twitter/page.html").replace("{id}", m.group(1)).replace("{hash}", scriptHash()));
                }
                break;
            case "abs.twimg.com":
                if ((m = MAIN_JS.matcher(path)).find() && m.group(1).equals(scriptHash())) {
                    return text("application/javascript", data("twitter/main.js").replace("{token}", bearer()));
                }
                break;
            case "api.twitter.com":
                return twitterApi(r, url, path);
            case "www.pinterest.com":
                if (path.equals("/resource/PinResource/get/")) {
                    return pin(url);
                }
                break;
            case "player.vimeo.com":
                if ((m = Pattern.compile("^/video/(\\d+)/config$").matcher(path)).find()) {
                    String own = "vimeo/" + m.group(1) + ".json";
                    return json(data(Files.exists(DIR.resolve("data").resolve(own)) ? own : "vimeo/config.json").replace("{id}", m.group(1)));
                }
                break;
            case "www.aparat.com":
                if ((m = Pattern.compile("^/video/video/embed/vt/frame/showvideo/yes/videohash/(\\w+)$").matcher(path)).find()) {
                    return text("text/html", data("aparat/embed.html").replace("{hash}", m.group(1)));
                }
                break;
            case "www.dailymotion.com":
                if ((m = Pattern.compile("^/cdn/manifest/video/(\\w+)\\.m3u8$").matcher(path)).find()) {
                    String cookie = "dmvk=" + Integer.toHexString(m.group(1).hashCode()) + "; path=/; domain=.dailymotion.com";
                    MockResponse manifest = text("application/vnd.apple.mpegurl", data("dailymotion/manifest.m3u8").replace("{id}", m.group(1)));
                    return cookies ? manifest.addHeader("Set-Cookie", cookie) : manifest;
                }
                if (path.startsWith("/thumbnail/video/")) {
                    return image();
                }
                break;
            case "www.google.com":
                if (path.equals("/s2/favicons")) {
                    return image();
                }
                break;
            default:
                break;
        }
        if (MEDIA_HOSTS.contains(host) && path.endsWith(".mp4")) {
            return media(r.getHeader("Range"));
        }
        if (IMAGE_HOSTS.contains(host) && (path.matches(".*\\.(jpg|png|webp)$") || host.equals("i.vimeocdn.com"))) {
            return image();
        }
        return new MockResponse().setResponseCode(404).setBody("not found: " + host + path);
    }

    /** Five posts from offset c; nextCursor carries the last id and the next offset. */
    private static String feedPage(HttpUrl url) throws IOException {
        JsonArray all = JsonParser.parseString(data("9gag/posts.json")).getAsJsonArray();
        String c = url.queryParameter("c");
        int from = c == null ? 0 : Integer.parseInt(c);
        JsonArray posts = new JsonArray();
        String last = "";
        for (int i = from; i < Math.min(from + PAGE, all.size()); i++) {
            JsonObject p = all.get(i).getAsJsonObject().deepCopy();
            String id = p.get("id").getAsString();
            p.addProperty("url", "https://9gag.com/gag/" + id);
            p.addProperty("description", "");
            p.addProperty("nsfw", 0);
            p.addProperty("upVoteCount", 100 + i);
            p.addProperty("downVoteCount", i);
            p.addProperty("creationTs", 1_600_000_000 + i);
            p.addProperty("commentsCount", 3 * i);
            JsonObject images = new JsonObject();
            JsonObject img = new JsonObject();
            img.addProperty("width", 700);
            img.addProperty("height", 394);
            img.addProperty("url", "https://img-9gag-fun.9cache.com/photo/" + id + "_700b.jpg");
            img.addProperty("webpUrl", "https://img-9gag-fun.9cache.com/photo/" + id + "_700bwp.webp");
            images.add("image700", img);
            if (p.get("type").getAsString().equals("Animated")) {
                JsonObject video = new JsonObject();
                video.addProperty("width", 460);
                video.addProperty("height", 258);
                video.addProperty("url", "https://img-9gag-fun.9cache.com/photo/" + id + "_460sv.mp4");
                video.addProperty("webpUrl", "https://img-9gag-fun.9cache.com/photo/" + id + "_460swp.webp");
                video.addProperty("hasAudio", "1");
                video.addProperty("duration", String.valueOf(5 + i));
                video.addProperty("vp8Url", "https://img-9gag-fun.9cache.com/photo/" + id + "_460svvp8.webm");
                video.addProperty("h265Url", "https://img-9gag-fun.9cache.com/photo/" + id + "_460svh265.mp4");
                video.addProperty("vp9Url", "https://img-9gag-fun.9cache.com/photo/" + id + "_460svvp9.webm");
                images.add("image460sv", video);
            }
            p.add("images", images);
            posts.add(p);
            last = id;
        }
        JsonObject data = new JsonObject();
        data.add("posts", posts);
        // With 12 posts, c=5 gives posts 5 to 9 and nextCursor after=<id of post 9>&c=10. c=10
        // gives posts 10 and 11, and its cursor is left off only while feedEnds is on, since 15 is
        // not below 12. With feedEnds off, c=15 gives an empty page whose cursor is after=&c=20.
        if (!feedEnds || from + PAGE < all.size()) {
            data.addProperty("nextCursor", "after=" + last + "&c=" + (from + PAGE));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("timestamp", System.currentTimeMillis() / 1000);
        meta.addProperty("status", "Success");
        meta.addProperty("sid", "standin");
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", data);
        return new Gson().toJson(body);
    }

    private static MockResponse twitterApi(RecordedRequest r, HttpUrl url, String path) throws IOException {
        boolean bearerOk = ("Bearer " + bearer()).equals(r.getHeader("Authorization"));
        if (path.equals("/1.1/guest/activate.json") && r.getMethod().equals("POST")) {
            if (!bearerOk) {
                return forbidden();
            }
            // Guest tokens count up from a fixed start, and only tokens issued since the last stop
            // pass the x-guest-token check below.
            String token = String.valueOf(nextGuest.incrementAndGet());
            guestTokens.add(token);
            return json("{\"guest_token\":\"" + token + "\"}");
        }
        if (path.equals("/1.1/statuses/show.json")) {
            if (!bearerOk || !guestTokens.contains(String.valueOf(r.getHeader("x-guest-token")))) {
                return forbidden();
            }
            String id = String.valueOf(url.queryParameter("id"));
            JsonObject known = JsonParser.parseString(data("twitter/statuses.json")).getAsJsonObject();
            if (!known.has(id)) {
                return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json")
                        .setBody("{\"errors\":[{\"code\":144,\"message\":\"No status found with that ID.\"}]}");
            }
            return json(data("twitter/" + known.get(id).getAsString()).replace("{id}", id));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The pin id must agree between source_url and the options in data. */
    private static MockResponse pin(HttpUrl url) throws IOException {
        Matcher m = Pattern.compile("^/pin/(\\d+)/$").matcher(String.valueOf(url.queryParameter("source_url")));
        JsonObject options = JsonParser.parseString(String.valueOf(url.queryParameter("data")))
                .getAsJsonObject().getAsJsonObject("options");
        if (!m.find() || !m.group(1).equals(options.get("id").getAsString())) {
            return new MockResponse().setResponseCode(404).setBody("{\"resource_response\":{\"status\":\"failure\"}}");
        }
        return json(data("pinterest/pin.json").replace("{id}", m.group(1)));
    }

    private static MockResponse media(String range) throws IOException {
        byte[] bytes = Files.readAllBytes(DIR.resolve("data/media/video.mp4"));
        MockResponse res = new MockResponse().setHeader("Content-Type", "video/mp4").setHeader("Accept-Ranges", "bytes");
        Matcher m = range == null ? null : Pattern.compile("^bytes=(\\d+)-(\\d*)$").matcher(range.trim());
        if (m == null || !m.find()) {
            return res.setBody(new Buffer().write(bytes));
        }
        int from = Integer.parseInt(m.group(1));
        // With a 1000-byte file, bytes=100- gives a 206 with bytes 100-999/1000 and 900 bytes,
        // bytes=0-5000 is cut to 0-999, and bytes=1000- gives a 416. A suffix range such as
        // bytes=-500 does not match and gets the whole file with a 200.
        int to = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(m.group(2)), bytes.length - 1);
        if (from >= bytes.length || from > to) {
            return new MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */" + bytes.length);
        }
        return res.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                .setBody(new Buffer().write(bytes, from, to - from + 1));
    }

    private static MockResponse image() throws IOException {
        return new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(Files.readAllBytes(DIR.resolve("data/media/image.png"))));
    }

    private static String bearer() throws IOException {
        return data("twitter/bearer.txt").trim();
    }

    /** The script's name follows its content: the hash of the bearer token. */
    private static String scriptHash() throws IOException {
        return Integer.toHexString(bearer().hashCode());
    }

    private static MockResponse forbidden() {
        return new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/json")
                .setBody("{\"errors\":[{\"code\":200,\"message\":\"Forbidden.\"}]}");
    }

    private static MockResponse json(String body) {
        return text("application/json; charset=utf-8", body);
    }

    private static MockResponse text(String type, String body) {
        return new MockResponse().setHeader("Content-Type", type).setBody(body);
    }

    private static String data(String name) throws IOException {
        return new String(Files.readAllBytes(DIR.resolve("data").resolve(name)), StandardCharsets.UTF_8);
    }
}
