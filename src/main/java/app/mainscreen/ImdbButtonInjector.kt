/*
 * Runs JavaScript in the fragment's WebView that adds a download icon next to each video and wires
 * the icon's click to mJava.getData.
 */
package app.mainscreen

internal class ImdbButtonInjector(private val fragment: MainFragment) {
    fun run() {
        // A video whose parent already holds an element with id download-button is skipped, so
        // repeat runs add no copies. The click sends the first video's base URI and source, imdb,
        // the title and the __NEXT_DATA__ text. Script errors are swallowed.
        fragment.binding.webView.loadUrl(
            """javascript:try {var ij=document.querySelectorAll("video");
    for(var f=0;f<ij.length;f++)
    {
      var dbutton=ij[f].parentNode.querySelector("#download-button") != null;     if(!dbutton){      var DOM_img = document.createElement("img");
      var node=document.querySelectorAll("video")[0];      var baseuri=node.baseURI;      var videourl=node.currentSrc;      DOM_img.height=50;
      DOM_img.width=50;
      DOM_img.zIndex=100;
      DOM_img.bottom=10;
      DOM_img.name=baseuri.toString();
      DOM_img.longDesc=videourl.toString();
      DOM_img.id="download-button";
      DOM_img.style.position="relative";
      DOM_img.style.marginLeft="10px";
      DOM_img.style.marginTop="10px";
      DOM_img.src ="${fragment.downloadIconUrl}";
      DOM_img.addEventListener("click",function(){       var title=document.title;      var jason=document.getElementById("__NEXT_DATA__").textContent;     mJava.getData(this.name.toString(),this.longDesc.toString(),"imdb",title,jason.toString())});
      ij[f].parentNode.appendChild(DOM_img);
       
    }}} catch (error) {}"""
        )
    }
}
