package mainscreen

import sdm.video.downloader.allvideodownloader.modelClasses.imdb.DisplayName
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.ImdbVideo
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.PageProps
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.PlaybackURLs
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.Props
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.Thumbnail
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.VideoPlaybackData
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.imdbVideoitem

// The IMDb page model under the getter names the resolve tasks call.

internal fun ImdbVideo.getProps(): Props = props
internal fun Props.getPageProps(): PageProps = pageProps
internal fun PageProps.getVideoPlaybackData(): VideoPlaybackData = videoPlaybackData
internal fun PageProps.getViconst(): String = viconst
internal fun VideoPlaybackData.getVideo(): imdbVideoitem = video
internal fun imdbVideoitem.getThumbnail(): Thumbnail = thumbnail
internal fun imdbVideoitem.getPlaybackURLs(): List<PlaybackURLs> = playbackURLs
internal fun Thumbnail.getUrl(): String = url
internal fun PlaybackURLs.getMimeType(): String = mimeType
internal fun PlaybackURLs.getUrl(): String = url
internal fun PlaybackURLs.getDisplayName(): DisplayName = displayName
internal fun DisplayName.getValue(): String = value
