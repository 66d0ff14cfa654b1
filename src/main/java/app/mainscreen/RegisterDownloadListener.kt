/*
 * Starts scraping the URL for lastPlatform, then sets a handler for this fragment as the
 * found-video listener.
 */
package app.mainscreen

import dailymotion.scraper.VideoLinkFetcher

suspend fun MainFragment.registerDownloadListener(url: String) {
    VideoLinkFetcher.startScraping(requireContext(), url, lastPlatform)
    VideoLinkFetcher.videoFoundListener = VideoFetchResultHandler(this)
}
