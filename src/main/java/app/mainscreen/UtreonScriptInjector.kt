package app.mainscreen

/** Adds the download image under each video of a Utreon page; a tap hands the page and video to getData as "utreon". */
internal class UtreonScriptInjector(private val fragment: MainFragment) {
    fun run() {
        // The download-button id check skips videos whose parent already has one, so running again
        // adds no duplicate. name carries the page URL and longDesc the video source. Errors are
        // swallowed.
        fragment.binding.webView.loadUrl(
            """javascript:try {var ij=document.querySelectorAll("video");
    for(var f=0;f<ij.length;f++)
    {
      var dbutton=ij[f].parentNode.querySelector("#download-button") != null;     if(!dbutton){      var DOM_img = document.createElement("img");
      DOM_img.height=50;
      DOM_img.width=50;
      DOM_img.name=ij[f].baseURI.toString();
      DOM_img.longDesc=ij[f].currentSrc.toString();
      DOM_img.id="download-button";
      DOM_img.style.position="relative";
      DOM_img.src ="${fragment.downloadIconUrl}";
      DOM_img.addEventListener("click",function(){       var title=document.title;     mJava.getData(this.name.toString(),this.longDesc.toString(),"utreon",title,"")});
      ij[f].parentNode.appendChild(DOM_img);
    }}} catch (error) {}"""
        )
    }
}
