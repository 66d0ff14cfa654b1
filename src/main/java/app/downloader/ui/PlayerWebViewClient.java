/*
 * WebViewClient for the player fragment's WebView. It shows or hides the fragment's progress bar
 * as pages load, and returns an empty response for requests whose URL contains certain words. It
 * also watches loaded resources for a video manifest URL. When one is seen, the URL is stored in
 * the fragment's manifestUrl and the download button is made visible.
 */
package app.downloader.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;
import kotlin.text.StringsKt;

import java.io.ByteArrayInputStream;
import java.util.Objects;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

public final class PlayerWebViewClient extends WebViewClient {

    public final DailymotionPlayerFragment fragment;

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 8 is View.GONE: the spinner hides once the page finishes.
        this.fragment.getBinding().progressBar.setVisibility(8);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // 0 is View.VISIBLE, so the spinner shows while the page loads.
        this.fragment.getBinding().progressBar.setVisibility(0);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The spinner is also hidden when a load error is reported.
        this.fragment.getBinding().progressBar.setVisibility(8);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null URL throws NullPointerException here instead of being passed on.
        Objects.requireNonNull(url);
        // Requests whose URL mentions google or facebook get an empty response instead of loading.
        if (StringsKt.contains(url, "google", false) || StringsKt.contains(url, "facebook", false)) {
            byte[] bytes = "".getBytes(StandardCharsets.UTF_8);
            ByteArrayInputStream targetStream = new ByteArrayInputStream(bytes);
            // The stream holds no bytes, so the page receives a zero-length plain-text body.
            WebResourceResponse responseToSend = new WebResourceResponse("text/plain", "UTF-8", targetStream);
            return responseToSend;
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Case-insensitive match on the manifest path anywhere in the URL; each match overwrites
        // manifestUrl, so the last manifest loaded is the one kept.
        if (url != null && StringsKt.contains(url, "https://www.dailymotion.com/cdn/manifest/video/", true)) {
            Log.i("playerwebview", "manifest link finded: " + url);
            this.fragment.manifestUrl = url;
            this.fragment.getBinding().downloadButton.setVisibility(0);
        }

    }

    public PlayerWebViewClient(DailymotionPlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
