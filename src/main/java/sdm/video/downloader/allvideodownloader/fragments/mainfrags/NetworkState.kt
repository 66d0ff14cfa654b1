package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a network connection, or one coming up. */
fun checkNetworkState(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = manager.activeNetworkInfo
    // With no default network, activeNetworkInfo is null. A connection that is still coming up
    // also counts, so true does not promise that traffic flows yet.
    return networkInfo != null && networkInfo.isConnectedOrConnecting
}
