/*
 * Builds and drives an ExoPlayer instance for HLS streams and reports its loading state and errors
 * to callers through lambdas. The calls must come in order. initializePlayer creates the
 * data-source factory and the player, then initializeMediaSource builds an HLS source with that
 * factory and prepares the player. listeners attaches callbacks to whichever player exists at that
 * moment. releaseAll frees the player and clears every field, so the sequence has to start again
 * after it.
 */
package co.torvotro.tv.TvPlayer

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import co.torvotro.tv.R

class PlayerManager {
    private val defaultBandwidthMeter = DefaultBandwidthMeter()
    private val adaptiveTrackSelection = AdaptiveTrackSelection.Factory()
    private var mediaSource: HlsMediaSource? = null
    private var dataSourceFactory: DefaultDataSourceFactory? = null
    var player: SimpleExoPlayer? =
        null

    /**
     * A null context leaves both the factory and the player unset, so the later calls in the
     * sequence do nothing.
     */
    fun initializePlayer(ctx: Context?) {
        ctx?.let {
            initializeDataSourceFactory(ctx)
            player = ExoPlayerFactory.newSimpleInstance(
                ctx,
                DefaultRenderersFactory(ctx),
                DefaultTrackSelector(adaptiveTrackSelection),
                DefaultLoadControl()
            )
        }
    }

    private fun initializeDataSourceFactory(ctx: Context?) {
        ctx?.let {
            dataSourceFactory = DefaultDataSourceFactory(
                ctx, Util.getUserAgent(ctx, ctx.packageName), defaultBandwidthMeter
            )
        }
    }

    fun initializeMediaSource(newUrl: String?) {
        // Null, empty or whitespace-only URLs are ignored and leave the current source in place.
        if (newUrl.isNullOrBlank()) return
        // Without a player this is a no-op; with one, each call builds a fresh source that
        // replaces the previous one.
        player?.let {
            mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(newUrl))
            mediaSource?.let {
                player?.prepare(mediaSource)
            }
        }
    }

    /**
     * Both callbacks default to doing nothing. Each call adds another listener, so repeated calls
     * deliver every event once per registration.
     */
    fun listeners(onLoadingChanged: (Boolean) -> Unit = { _ -> }, onError: (Int) -> Unit = { _ -> }) {
        player?.addListener(object : Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
                onLoadingChanged(isLoading)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // Every state change reports loading as the inverse of playWhenReady, whatever
                // playbackState is.
                onLoadingChanged(!playWhenReady)
            }


            override fun onPlayerError(error: ExoPlaybackException?) {
                super.onPlayerError(error)
                // A 404 in the message is reported as a server error, anything else as a connection problem
                error?.message?.toLowerCase()?.let {
                    onError(if (it.contains("404"))
                        R.string.error_from_server
                    else
                        R.string.no_internet_connection)
                }
            }
        })
    }

    fun releaseAll() {
        player?.release()
        player = null
        mediaSource = null
        dataSourceFactory = null
    }

    companion object {
        val instance: PlayerManager
            get() = PlayerManager()
    }
}
