package app.trending.ui

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.databinding.FragmentTrendingWatchBinding
import app.downloader.ui.FragmentClickListener2
import app.ui.MenuActionClickListener

import a5.s_2

import app.events.p3_2

import e5.c1_2
import e5.e0_2
import e5.h0_2
import e5.i1
import e5.m0_2
import e5.u0_2

import e6.a0_2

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

import v6.b0_2
import v6.f0_2

/**
 * Screen for one trending video. Setup runs in onCreate, not onCreateView, and only when binding
 * and videoItem were both assigned before the fragment was created; otherwise nothing is set up
 * and onCreateView has no binding to return.
 */
class TrendingWatchFragment : BaseFragment() {

    lateinit var binding: FragmentTrendingWatchBinding
    lateinit var videoItem: Posts


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i(
            "playpause",
            "onCreate: ${this::binding.isInitialized}   & ${this::videoItem.isInitialized} $this "
        )

        // Both lateinit fields must already be set; without the check, reading either would throw
        // UninitializedPropertyAccessException.
        if (this::binding.isInitialized && ::videoItem.isInitialized) {
            logScreenView("TrendingVideoFragment")

            // The handle is random in 20045..343434 on every creation, so it differs each time the
            // fragment is rebuilt.
            binding.userNameText.text = "@user" + (20045..343434).random()
            binding.titleText.text = videoItem.title
            binding.upVoteCountText.text = formatCount(videoItem.upVoteCount)
            binding.commentCountText.text = formatCount(videoItem.commentsCount)
            binding.playerView.setOnClickListener(PlayerViewClickListener(this))



            val builder = i1.a_2(requireContext())
            // Fails if this builder was already used to build a player; the flag is then set so it
            // cannot build a second one.
            v6.a_2.d(!builder.s)
            builder.s = true
            val player = i1(builder)

            val dataSourceFactory = u6.q_2(requireContext(), "exoplayer-sample")

            val videoUri = Uri.parse(videoItem.images.image460sv.url)

            // This is the MediaSource representing the media to be played.
            val extractorsFactory = k5.f_2()
            val extractorFactory = s_2(extractorsFactory)
            val drmProvider = j5.d_2()
            val loadErrorPolicy = u6.s_2()
            val mediaItemBuilder = m0_2.c_2()
            mediaItemBuilder.b = videoUri
            val mediaItem = mediaItemBuilder.a()
            Objects.requireNonNull(mediaItem.b)
            val playbackProperties = mediaItem.b
            Objects.requireNonNull(playbackProperties)
            val drmConfiguration = mediaItem.b.c
            // DRM sessions are only resolved on API 18+ when the item carries a DRM configuration
            val drmSessionManager: j5.k_2 = if (drmConfiguration != null && f0_2.a >= 18) {
                // The cached manager is swapped only when the configuration differs from the last
                // one, under the provider's lock so concurrent callers see a matching pair.
                synchronized(drmProvider.a) {
                    if (!f0_2.a(drmConfiguration, drmProvider.b)) {
                        drmProvider.b = drmConfiguration
                        drmProvider.c = drmProvider.a(drmConfiguration) as j5.b_2
                    }
                    val manager = drmProvider.c
                    Objects.requireNonNull(manager)
                    manager
                }
            } else {
                j5.k_2.a
            }
            // 1048576 is 1 MiB, passed as the last constructor argument.
            val videoSource = a0_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576)



            // Prepare the player with the source.
            // The playlist is replaced by the single source, starting at the first window.
            player.o0()
            val mediaSources = Collections.singletonList(videoSource)
            player.o0()
            val internalPlayer = player.d
            internalPlayer.i0()
            internalPlayer.T()
            // Counter is raised before the playlist is changed; any existing entries are removed
            // first, so the single source replaces the playlist.
            internalPlayer.w++
            if (!internalPlayer.l.isEmpty()) {
                internalPlayer.p0(internalPlayer.l.size)
            }
            val holders = ArrayList<u0_2.c_2>()
            for (index in 0 until mediaSources.size) {
                val source = mediaSources[index]
                val holder = u0_2.c_2(source, internalPlayer.m)
                holders.add(holder)
                internalPlayer.l.add(index, e0_2.a_2(holder.b, holder.a.n))
            }
            internalPlayer.A = internalPlayer.A.d(holders.size)
            val timeline = c1_2(internalPlayer.l, internalPlayer.A)
            // A non-empty timeline whose count is not above -1 is rejected with an exception.
            if (!timeline.q() && -1 >= timeline.e) {
                throw p3_2()
            }
            val windowIndex = timeline.a(internalPlayer.v)
            val playbackInfo = internalPlayer.m0(
                internalPlayer.D,
                timeline,
                internalPlayer.j0(timeline, windowIndex, -9223372036854775807L)
            )
            var playbackState = playbackInfo.e
            // State 1 is kept as is; otherwise a valid window inside a non-empty timeline gives 2
            // and anything else gives 4.
            if (windowIndex != -1 && playbackState != 1) {
                playbackState = if (!timeline.q() && windowIndex < timeline.e) {
                    2
                } else {
                    4
                }
            }
            val newPlaybackInfo = playbackInfo.f(playbackState)
            val internalHandler = internalPlayer.h
            // -9223372036854775807 is Long.MIN_VALUE + 1, passed here as the start position.
            val startPositionUs = e5.h_2.b(-9223372036854775807L)
            (internalHandler.y.g(
                17,
                h0_2.a_2(holders, internalPlayer.A, windowIndex, startPositionUs, null)
            ) as b0_2.a_2).b()
            internalPlayer.t0(
                newPlaybackInfo,
                0,
                1,
                false,
                !internalPlayer.D.b.a.equals(newPlaybackInfo.b.a) && !internalPlayer.D.a.q(),
                4,
                internalPlayer.h0(newPlaybackInfo),
                -1
            )
            player.d()


            binding.playerView.player = player

            // Repeat mode 1 is set so the clip loops.
            binding.playerView.player?.x(1)
            binding.playerView.player?.V(PlaybackListener())

            binding.actionButton.setOnClickListener(FragmentClickListener2(this, 1))
            binding.menuButton.setOnClickListener(MenuActionClickListener(this, 3))

        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Called when the page becomes visible or hidden: playback follows visibility, and 400 ms
     * later the play/pause icon is hidden on the main thread.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // videoItem is read before any initialization check, so this throws if it was never
        // assigned.
        Log.i("trendingVideosa", "setUserVisibleHint: $isVisibleToUser ${videoItem.title}")
        if (this::binding.isInitialized) {
            if (isVisibleToUser) {
                startPlayer()
            } else {
                pausePlayer()
            }
            CoroutineScope(Dispatchers.IO).launch {
                delay(400)
                withContext(Dispatchers.Main) {
                    binding.playPauseIcon.visibility = View.GONE
                }
            }


        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.i("video", "onViewCreated: video onDestroy ")

    }


    /**
     * Player is stopped, released and detached only when both fields are set; errors during
     * release are swallowed so the view teardown still completes.
     */
    override fun onDestroyView() {

        Log.i("video", "onViewCreated: video onDestroyView ${binding.playerView.player}")

        if (this::videoItem.isInitialized && this::binding.isInitialized) {
            try {
                binding.playerView.player?.stop()
                binding.playerView.player?.a()
                binding.playerView.player = null

            } catch (e: Exception) {

            }
        }

        Log.i("video", "onViewCreated: video onDestroyView ${binding.playerView.player}")
        super.onDestroyView()

    }

    /**
     * Pauses playback and shows the paused icon. Does nothing if binding is unset or the fragment
     * is detached; exceptions are ignored.
     */
    fun pausePlayer() {
        if (this::binding.isInitialized) {

            try {
                if (context != null) {

                    Log.i("playpause", "inside play fun: videview ${binding.playerView}")
                    binding.playPauseIcon.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.pasue_icon)
                    )
                    binding.playerView.player?.f(false)
                }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Resumes playback and shows the play icon, under the same guards as pausePlayer.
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
                    binding.playerView.player?.f(true)

                }
            } catch (e: Exception) {

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Abbreviates counts of 1000 and above with one decimal and a suffix. Example: 15300 has log10
     * about 4.18, so value is 4 and base is 1; 15300 / 10^3 gives "15.3k". Counts below 1000 use
     * grouped digits, e.g. 999 gives "999". Zero and negative counts also take the grouped-digits
     * branch.
     */
    fun formatCount(number: Number): String {
        var newNumber: Long = number.toLong()
        val c = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        val value = Math.floor(Math.log10(newNumber.toDouble())).toInt()
        val base = value / 3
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
