package app.downloader.ui

import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData

// The trending sheet reads these fields through their Java getter names.
internal fun VideoApiData.getVideo_image_url() = video_image_url
/**
 * Plain property reads under Java getter names; nothing is converted or checked.
 */
internal fun VideoApiData.getCookie() = cookie
internal fun VideoApiData.getVideo_urls() = video_urls
