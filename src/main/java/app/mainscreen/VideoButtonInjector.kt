/*
 * Sets window.onload in the WebView page to a handler that appends a download icon four levels
 * above each video and makes each video's parent inline-block.
 */
package app.mainscreen

internal class VideoButtonInjector(private val fragment: MainFragment) {
    fun run() {
        // The script only assigns the handler, so it runs only when the page's load event fires
        // afterwards. The click sends the first video's base URI twice, Vimeo, the title and an
        // empty string.
        fragment.binding.webView.loadUrl(
            """javascript:window.onload=function()
 {
 try {var ij=document.querySelectorAll("video");
    for(var f=0;f<ij.length;f++)
    {
      var dbutton=ij[f].parentNode.parentNode.parentNode.parentNode.querySelector("#download-button") != null;     if(!dbutton){      var DOM_img = document.createElement("img");
      DOM_img.height=50;
      DOM_img.width=50;
      DOM_img.style.zIndex=7;
      DOM_img.bottom=10;
      DOM_img.id="download-button";
      DOM_img.style.position="relative";
      DOM_img.style.marginLeft="10px";
      DOM_img.style.marginTop="10px";
      DOM_img.src ="${fragment.downloadIconUrl}";
      DOM_img.addEventListener("click",function(){      var uri = ij[0].baseURI;       var title=document.title;      mJava.getData(uri.toString(),uri.toString(),"Vimeo",title,"")});
      ij[f].parentNode.parentNode.parentNode.parentNode.appendChild(DOM_img);
      ij[f].parentNode.style.display="inline-block";
       
    }}} catch (error) {}}; """
        )
    }
}
