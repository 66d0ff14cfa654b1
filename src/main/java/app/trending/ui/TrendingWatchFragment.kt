/*
 * Shows one trending video page with a looping ExoPlayer whose playback follows the pager's
 * visibility hint. The binding and post are assigned before onCreate, which fills the text views,
 * sets click listeners and builds the player. setUserVisibleHint starts or pauses playback and
 * swaps the play/pause icon, then hides the icon after 400 ms. onDestroyView stops, releases and
 * clears the player, and onCreateView builds a fresh one when it finds none. If the binding or the
 * post was never set, no views are filled and no player is built.
 */
package app.trending.ui

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import databinding.TrendingWatchBinding as FragmentTrendingWatchBinding
import app.downloader.ui.ProOrTrendingClickListener
import app.ui.MenuActionClickListener

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import java.text.DecimalFormat
import java.util.Collections
import java.util.Objects

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.api.explorevideos.model.Posts


class TrendingWatchFragment : HiltFragmentBaseVariant() {

    /**
     * Assigned from outside before onCreate; the fragment never inflates it itself, and
     * onCreateView returns its root.
     */
    lateinit var binding: FragmentTrendingWatchBinding
    /**
     * The post shown on this page; its title, up-vote count, comment count and image460sv URL feed
     * the views and the player.
     */
    lateinit var videoItem: Posts


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i(
            "playpause",
            "onCreate: ${this::binding.isInitialized}   & ${this::videoItem.isInitialized} $this "
        )

        if (this::binding.isInitialized && ::videoItem.isInitialized) {
            logScreenView("TrendingVideoFragment")

            // The range is inclusive, so the handle lies between @user20045 and @user343434 and
            // changes each time onCreate runs.
            binding.userNameText.text = "@user" + (20045..343434).random()
            binding.titleText.text = videoItem.title
            binding.upVoteCountText.text = formatCount(videoItem.upVoteCount)
            binding.commentCountText.text = formatCount(videoItem.commentsCount)
            binding.playerView.setOnClickListener(PlayPauseClickListener(this))
            binding.actionButton.setOnClickListener(ProOrTrendingClickListener(this, 1))
            binding.menuButton.setOnClickListener(MenuActionClickListener(this, 3))
            setUpPlayer()

            // The pager marks its shown page before the page is attached and bound; that hint is
            // acted on now, so the first page plays once it is set up.
            if (userVisibleHint) setUserVisibleHint(true)
        }
    }

    /** Builds the page's looping player; onCreateView builds it again after onDestroyView released it. */
    private fun setUpPlayer() {
        if (this::binding.isInitialized && ::videoItem.isInitialized) {



            // A new player is built on every call; the one released in onDestroyView is never
            // reused.
            val player = ExoPlayer.Builder(requireContext()).build()

            val dataSourceFactory = DefaultDataSourceFactory(requireContext(), "exoplayer-sample")

            val videoUri = Uri.parse(videoItem.images.image460sv.url)

            // This is the MediaSource representing the media to be played.
            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(videoUri))

            // Prepare the player with the source.
            // The playlist is replaced by the single source, starting at the first window.
            player.setMediaSources(Collections.singletonList<MediaSource>(videoSource))
            // Loading starts here, but playWhenReady keeps ExoPlayer's default of false, so
            // nothing plays until startPlayer sets it.
            player.prepare()


            binding.playerView.player = player

            // 1 is Player.REPEAT_MODE_ONE, so the single video restarts when it ends.
            binding.playerView.player?.repeatMode = 1
            binding.playerView.player?.addListener(PlaybackListener())

        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A page scrolled back into range gets its view again without onCreate; its player was
        // released with the old view, so a new one is built and follows the page's visibility.
        if (this::videoItem.isInitialized && binding.playerView.player == null) {
            setUpPlayer()
            if (userVisibleHint) setUserVisibleHint(true)
        }
        // Reading a lateinit binding that was never assigned throws
        // UninitializedPropertyAccessException, so the binding must be set before the view is
        // requested.
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A page restored by the system has no videoItem, so the log names none then.
        Log.i("trendingVideosa", "setUserVisibleHint: $isVisibleToUser ${if (this::videoItem.isInitialized) videoItem.title else null}")
        // Before the binding is set, a hint is only recorded by super; onCreate and onCreateView
        // replay it once the page is ready.
        if (this::binding.isInitialized) {
            if (isVisibleToUser) {
                startPlayer()
            } else {
                pausePlayer()
            }
            // The icon set by startPlayer or pausePlayer stays on screen for 400 ms; the delay
            // runs off the main thread, and the view change returns to Main.
            CoroutineScope(Dispatchers.IO).launch {
                delay(400)
                withContext(Dispatchers.Main) {
                    binding.playPauseIcon.visibility = View.GONE
                }
            }


        }
    }


    /**
     * Only logs; the player is released earlier, in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i("video", "onViewCreated: video onDestroy ")

    }


    override fun onDestroyView() {

        Log.i("video", "onViewCreated: video onDestroyView ${binding.playerView.player}")

        if (this::videoItem.isInitialized && this::binding.isInitialized) {
            // Any exception from stop or release is dropped, so the view teardown still reaches
            // super.onDestroyView.
            try {
                binding.playerView.player?.stop()
                binding.playerView.player?.release()
                // Clearing the reference is what lets onCreateView detect the released player and
                // build a new one.
                binding.playerView.player = null

            } catch (e: Exception) {

            }
        }

        Log.i("video", "onViewCreated: video onDestroyView ${binding.playerView.player}")
        super.onDestroyView()

    }

    /**
     * A detached fragment has no context, so the call then changes nothing; the icon set here is
     * the pause icon, matching the paused state.
     */
    fun pausePlayer() {
        if (this::binding.isInitialized) {

            try {
                if (context != null) {

                    Log.i("playpause", "inside play fun: videview ${binding.playerView}")
                    binding.playPauseIcon.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.pasue_icon)
                    )
                    binding.playerView.player?.playWhenReady = false
                }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Mirrors pausePlayer: shows the play icon and sets playWhenReady to true, which resumes from
     * the current position.
     */
    fun startPlayer() {
        Log.i("playpause", "inside play fun: is init ${this::binding.isInitialized} ")
        if (this::binding.isInitialized) {

            try {
                if (context != null) {
                    Log.i("playpause", "inside play fun: videview ${binding.playerView}")
                    binding.playPauseIcon.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.play_icon)
                    )
                    binding.playerView.player?.playWhenReady = true

                }
            } catch (e: Exception) {

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * floor(log10(n)) counts digits minus one, and every three of them pick a suffix: 1234 gives
     * 3, base 1, 1234 / 1000 = 1.234, shown as "1.2k"; 999 gives 2 and stays "999"; 0 makes log10
     * negative infinity, so it also takes the plain branch and returns "0".
     */
    fun formatCount(number: Number): String {
        var newNumber: Long = number.toLong()
        // Index 0 is never read, because value >= 3 makes base at least 1.
        val c = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        val value = Math.floor(Math.log10(newNumber.toDouble())).toInt()
        val base = value / 3
        // base < c.size keeps the index in range; the largest Long, about 9.2 × 10^18, gives base
        // 6 and the "E" suffix.
        return if (value >= 3 && base < c.size) {
            DecimalFormat("#0.0").format(
                newNumber.toDouble()
                        / 10.0.pow((base * 3).toDouble())
            ) + c[base]
        } else {
            DecimalFormat("#,##0").format(newNumber)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
