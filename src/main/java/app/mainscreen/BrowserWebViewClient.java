/*
 * Drives the embedded browser's page lifecycle. Each navigation callback updates the URL bar, the
 * loading view and the pull-to-refresh spinner through mainFragment's binding, and injects one
 * script that adds a 50 by 50 image button to matching page elements. The script is installed as
 * window.onload when history changes, and as window.onscroll when a resource loads or the page
 * finishes, so content that appears later gets buttons on the next scroll. Tapping an injected
 * button calls mJava.getData with URLs parsed from that element. History changes also launch a
 * SaveHistoryTask on the IO dispatcher, which records the URL, title and favicon for the current
 * tab.
 */
package app.mainscreen;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.Objects;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;

/**
 * Holds no state besides the fragment reference; every visible change goes through that fragment's
 * binding.
 */
public  final class BrowserWebViewClient extends WebViewClient {

    /**
     * Every callback dereferences mainFragment.getBinding() with no null check on the binding
     * itself, so callbacks must only arrive while the fragment's binding exists.
     */
    public final MainFragment mainFragment;

    /**
     * Runs for each navigation that changes history, reloads included; isReload is never read. The
     * url is turned into text with String.valueOf, so a null url is stored and saved as the text
     * "null".
     */
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        this.mainFragment.pageUrl = String.valueOf(url);
        Log.i("fblinkssss", "onPageStarted: "+url);
        MainFragment fragment = this.mainFragment;
        // Injects into the fragment's own WebView rather than the view argument; the two are the
        // same only while this client serves that WebView.
        WebView webView = fragment.getBinding().webView;
        // The script collects elements carrying all three classes of the fixed list, and falls
        // back to class widePic only when none exist. It skips elements that already hold
        // #download-button, so repeated runs never stack buttons. It parses the first child node's
        // data-store attribute as JSON and reads videoURL and src; a missing attribute, a missing
        // field or a text-node first child throws, and the inner catch drops just that element.
        // Assigning window.onload replaces any handler the page set, and it runs only if the load
        // event fires after injection.
        webView.loadUrl("javascript:window.onload=function()\n" +
                " {\n" +
                " var ij=document.getElementsByClassName(\"_2zi_ _zgm _2zj0\");\n" +
                "if(ij.length > 0){try {" +
                "    for(var f=0;f<ij.length;f++)\n" +
                "    {\n" +
                "      var dbutton=ij[f].querySelector(\"#download-button\") != null;" +
                "     if(!dbutton){try{" +
                "       var data = ij[f].childNodes[0].getAttribute(\"data-store\");" +
                "        var uri = JSON.parse(data);" +
                "       var url=uri.videoURL;" +
                "       var src=uri.src;" +
                "      var DOM_img = document.createElement(\"img\");\n" +
                "      DOM_img.height=50;\n" +
                "      DOM_img.id=\"download-button\";\n" +
                "      DOM_img.width=50;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.name=url.toString();\n" +
                "      DOM_img.longDesc=src.toString();" +
                "      DOM_img.zIndex=100;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.style.position=\"relative\";\n" +
                "      DOM_img.style.marginLeft=\"10px\";\n" +
                "      DOM_img.style.marginTop=\"10px\";\n" +
                "      DOM_img.src =\""+this.mainFragment.pngDataUrlB+"\";\n" +
                "      DOM_img.addEventListener(\"click\",function(){" +
                "       var title=document.title;" +
                "     mJava.getData(this.name.toString(),this.longDesc.toString(),\"Facebook\",title,\"\")" +
                "      });\n" +
                "      ij[f].appendChild(DOM_img);\n" +
                "       \n    }catch(error){}}" +
                "}}catch (error) {}}else{try {var ij=document.getElementsByClassName(\"widePic\");\n" +
                "    for(var f=0;f<ij.length;f++)\n" +
                "    {\n" +
                "      var dbutton=ij[f].querySelector(\"#download-button\") != null;" +
                "     if(!dbutton){try{" +
                "       var data = ij[f].childNodes[0].getAttribute(\"data-store\");" +
                "        var uri = JSON.parse(data);" +
                "       var url=uri.videoURL;" +
                "       var src=uri.src;" +
                "      var DOM_img = document.createElement(\"img\");\n" +
                "      DOM_img.height=50;\n" +
                "      DOM_img.id=\"download-button\";\n" +
                "      DOM_img.width=50;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.name=url.toString();\n" +
                "      DOM_img.longDesc=src.toString();" +
                "      DOM_img.zIndex=100;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.style.position=\"relative\";\n" +
                "      DOM_img.style.marginLeft=\"10px\";\n" +
                "      DOM_img.style.marginTop=\"10px\";\n" +
                "      DOM_img.src =\""+this.mainFragment.pngDataUrlB+"\";\n" +
                "      DOM_img.addEventListener(\"click\",function(){" +
                "       var title=document.title;" +
                "     mJava.getData(this.name.toString(),this.longDesc.toString(),\"Facebook\",title,\"\")" +
                "      });\n" +
                "      ij[f].appendChild(DOM_img);\n" +
                "       \n    }catch(error){}}" +
                "}}catch (error) {}}}; "

        );
        // A fresh scope on the IO dispatcher keeps the database write off the main thread. The
        // title is New_Tab only for an exact, case-sensitive about:blank, unlike the
        // case-insensitive check in onPageStarted. Otherwise it is view.getTitle() as text, which
        // gives "null" when view or its title is null.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveHistoryTask(String.valueOf(url),
                this.mainFragment
                , Objects.equals(String.valueOf(url), "about:blank") ? "New_Tab" : String.valueOf(view != null ? view.getTitle() : null), null));
    }

    /**
     * Called for every resource the page requests, so the scroll handler is reassigned many times
     * per page; each assignment replaces the last with an identical function, leaving one handler
     * active.
     */
    @Override
    public final void onLoadResource(WebView view, String url) {

        Log.i("fblinkssss", "onLoadResource: "+url);
        MainFragment fragment = this.mainFragment;
        WebView webView = fragment.getBinding().webView;
        // Same scan as the onload script, but bound to window.onscroll so elements added while
        // scrolling get a button on the next scroll event. Each new img gets id download-button,
        // keeps videoURL in its name property and src in its longDesc property, and shows
        // pngDataUrlB as its image. That value sits inside a double-quoted script literal, so it
        // must not contain an unescaped quote or line break. On click the img passes name,
        // longDesc, the label Facebook, document.title and an empty string to mJava.getData.
        webView.loadUrl("javascript:window.onscroll=function()\n" +
                " {\n" +
                " var ij=document.getElementsByClassName(\"_2zi_ _zgm _2zj0\");\n" +
                "if(ij.length > 0){try {" +
                "    for(var f=0;f<ij.length;f++)\n" +
                "    {\n" +
                "      var dbutton=ij[f].querySelector(\"#download-button\") != null;" +
                "     if(!dbutton){try{" +
                "       var data = ij[f].childNodes[0].getAttribute(\"data-store\");" +
                "        var uri = JSON.parse(data);" +
                "       var url=uri.videoURL;" +
                "       var src=uri.src;" +
                "      var DOM_img = document.createElement(\"img\");\n" +
                "      DOM_img.height=50;\n" +
                "      DOM_img.id=\"download-button\";\n" +
                "      DOM_img.width=50;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.name=url.toString();\n" +
                "      DOM_img.longDesc=src.toString();" +
                "      DOM_img.zIndex=100;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.style.position=\"relative\";\n" +
                "      DOM_img.style.marginLeft=\"10px\";\n" +
                "      DOM_img.style.marginTop=\"10px\";\n" +
                "      DOM_img.src =\""+this.mainFragment.pngDataUrlB+"\";\n" +
                "      DOM_img.addEventListener(\"click\",function(){" +
                "       var title=document.title;" +
                "     mJava.getData(this.name.toString(),this.longDesc.toString(),\"Facebook\",title,\"\")" +
                "      });\n" +
                "      ij[f].appendChild(DOM_img);\n" +
                "       \n    }catch(error){}}" +
                "}}catch (error) {}}else{try {var ij=document.getElementsByClassName(\"widePic\");\n" +
                "    for(var f=0;f<ij.length;f++)\n" +
                "    {\n" +
                "      var dbutton=ij[f].querySelector(\"#download-button\") != null;" +
                "     if(!dbutton){try{" +
                "       var data = ij[f].childNodes[0].getAttribute(\"data-store\");" +
                "        var uri = JSON.parse(data);" +
                "       var url=uri.videoURL;" +
                "       var src=uri.src;" +
                "      var DOM_img = document.createElement(\"img\");\n" +
                "      DOM_img.height=50;\n" +
                "      DOM_img.id=\"download-button\";\n" +
                "      DOM_img.width=50;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.name=url.toString();\n" +
                "      DOM_img.longDesc=src.toString();" +
                "      DOM_img.zIndex=100;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.style.position=\"relative\";\n" +
                "      DOM_img.style.marginLeft=\"10px\";\n" +
                "      DOM_img.style.marginTop=\"10px\";\n" +
                "      DOM_img.src =\""+this.mainFragment.pngDataUrlB+"\";\n" +
                "      DOM_img.addEventListener(\"click\",function(){" +
                "       var title=document.title;" +
                "     mJava.getData(this.name.toString(),this.longDesc.toString(),\"Facebook\",title,\"\")" +
                "      });\n" +
                "      ij[f].appendChild(DOM_img);\n" +
                "       \n    }catch(error){}}" +
                "}}catch (error) {}}}; "

        );


    }
    /**
     * Keeps the fragment whose binding and fields every callback uses. Nothing checks it for null,
     * so a null argument fails on the first callback.
     */
    public BrowserWebViewClient(MainFragment mainFragment) {
        super();
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.i("fblinkssss", "onPageStarted: "+url);
        TextView urlBar;
        CharSequence text;
        if (!StringsKt.equals(url, "about:blank", true)) {
            urlBar = this.mainFragment.getBinding().urlBar;
                text = url;

        } else {
            urlBar = this.mainFragment.getBinding().urlBar;
                text = "";

        }

        urlBar.setText(text);

        this.mainFragment.getBinding().loadingView.setVisibility(View.VISIBLE);
    }
    /**
     * Ends the loading state begun in onPageStarted by hiding the loading view and stopping the
     * pull-to-refresh spinner. It then installs the same scroll script as onLoadResource, so the
     * handler is set once more after the page finishes even if no later resource loads.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {

        Log.i("fblinksss", "onPageFinished: "+url);
        this.mainFragment.getBinding().loadingView.setVisibility(View.GONE);
        this.mainFragment.getBinding().swipeRefresh.setRefreshing(false);
        MainFragment fragment = this.mainFragment;
        WebView webView = fragment.getBinding().webView;

        webView.loadUrl("javascript:window.onscroll=function()\n" +
                " {\n" +
                " var ij=document.getElementsByClassName(\"_2zi_ _zgm _2zj0\");\n" +
                "if(ij.length > 0){try {" +
                "    for(var f=0;f<ij.length;f++)\n" +
                "    {\n" +
                "      var dbutton=ij[f].querySelector(\"#download-button\") != null;" +
                "     if(!dbutton){try{" +
                "       var data = ij[f].childNodes[0].getAttribute(\"data-store\");" +
                "        var uri = JSON.parse(data);" +
                "       var url=uri.videoURL;" +
                "       var src=uri.src;" +
                "      var DOM_img = document.createElement(\"img\");\n" +
                "      DOM_img.height=50;\n" +
                "      DOM_img.id=\"download-button\";\n" +
                "      DOM_img.width=50;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.name=url.toString();\n" +
                "      DOM_img.longDesc=src.toString();" +
                "      DOM_img.zIndex=100;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.style.position=\"relative\";\n" +
                "      DOM_img.style.marginLeft=\"10px\";\n" +
                "      DOM_img.style.marginTop=\"10px\";\n" +
                "      DOM_img.src =\""+this.mainFragment.pngDataUrlB+"\";\n" +
                "      DOM_img.addEventListener(\"click\",function(){" +
                "       var title=document.title;" +
                "     mJava.getData(this.name.toString(),this.longDesc.toString(),\"Facebook\",title,\"\")" +
                "      });\n" +
                "      ij[f].appendChild(DOM_img);\n" +
                "       \n    }catch(error){}}" +
                "}}catch (error) {}}else{try {var ij=document.getElementsByClassName(\"widePic\");\n" +
                "    for(var f=0;f<ij.length;f++)\n" +
                "    {\n" +
                "      var dbutton=ij[f].querySelector(\"#download-button\") != null;" +
                "     if(!dbutton){try{" +
                "       var data = ij[f].childNodes[0].getAttribute(\"data-store\");" +
                "        var uri = JSON.parse(data);" +
                "       var url=uri.videoURL;" +
                "       var src=uri.src;" +
                "      var DOM_img = document.createElement(\"img\");\n" +
                "      DOM_img.height=50;\n" +
                "      DOM_img.id=\"download-button\";\n" +
                "      DOM_img.width=50;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.name=url.toString();\n" +
                "      DOM_img.longDesc=src.toString();" +
                "      DOM_img.zIndex=100;\n" +
                "      DOM_img.bottom=10;\n" +
                "      DOM_img.style.position=\"relative\";\n" +
                "      DOM_img.style.marginLeft=\"10px\";\n" +
                "      DOM_img.style.marginTop=\"10px\";\n" +
                "      DOM_img.src =\""+this.mainFragment.pngDataUrlB+"\";\n" +
                "      DOM_img.addEventListener(\"click\",function(){" +
                "       var title=document.title;" +
                "     mJava.getData(this.name.toString(),this.longDesc.toString(),\"Facebook\",title,\"\")" +
                "      });\n" +
                "      ij[f].appendChild(DOM_img);\n" +
                "       \n    }catch(error){}}" +
                "}}catch (error) {}}}; "

        );
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.i("fblinkssss", "onReceivedError: "+error+" ");
        // This null check protects only these two views. The binding itself is still dereferenced
        // here. Only a main-frame error ends the loading; a failed image or script does not.
        if (request.isForMainFrame() && this.mainFragment.getBinding().loadingView != null && this.mainFragment.getBinding().swipeRefresh != null) {
            // Same two resets as onPageFinished; running both paths is harmless because each call
            // only sets the final state.
            this.mainFragment.getBinding().loadingView.setVisibility(View.GONE);
            this.mainFragment.getBinding().swipeRefresh.setRefreshing(false);
        }


    }
}
