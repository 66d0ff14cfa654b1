/*
 * Runs JavaScript in the fragment's WebView that appends a 30-pixel download icon to each element
 * carrying a fixed set of layout class names, with a click that calls mJava.getData.
 */
package app.mainscreen

internal class TedButtonInjector(private val fragment: MainFragment) {
    fun run() {
        // Containers that already hold id download-button are skipped. The base URI and source
        // come from the first video, so a matching container with no video on the page ends in the
        // catch block. The click adds ted, the title and the __NEXT_DATA__ text.
        fragment.binding.webView.loadUrl(
            """javascript:try {var ij=document.getElementsByClassName("flex flex-wrap justify-between w-full text-gray-900 md:flex-row md:items-center md:justify-start");
    for(var f=0;f<ij.length;f++)
    {
      var dbutton=ij[f].querySelector("#download-button") != null;     if(!dbutton){      var DOM_img = document.createElement("img");
      var node=document.querySelectorAll("video")[0];      var baseuri=node.baseURI;      var videourl=node.currentSrc;      DOM_img.height=30;
      DOM_img.width=30;
      DOM_img.zIndex=100;
      DOM_img.bottom=10;
      DOM_img.name=baseuri.toString();
      DOM_img.longDesc=videourl.toString();
      DOM_img.id="download-button";
      DOM_img.style.position="relative";
      DOM_img.style.marginLeft="5px";
      DOM_img.src ="${fragment.downloadIconUrl}";
      DOM_img.addEventListener("click",function(){       var title=document.title;      var jason=document.getElementById("__NEXT_DATA__").textContent;     mJava.getData(this.name.toString(),this.longDesc.toString(),"ted",title,jason.toString())});
      ij[f].appendChild(DOM_img);
       
    }}} catch (error) {}"""
        )
    }
}
