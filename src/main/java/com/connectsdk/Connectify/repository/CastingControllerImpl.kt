/*
 * Wraps a cast device's media and volume controls, sending UI commands through inner helper
 * classes and posting play state and volume to the MainViewModel's observers. init must supply the
 * MediaControl before any playback command has an effect. initVolumeControl supplies the
 * VolumeControl and the view model, and the listeners post to that view model, so it must be set
 * before their callbacks run. Duration and position are polled once a second on Handlers until
 * stopped. Pausing and seeking stop the position poll, and a successful play or seek restarts it,
 * while mDuration, filled by the duration poll, bounds forward skips.
 */
package com.connectsdk.Connectify.repository

import android.os.Handler
import com.connectsdk.Connectify.viewModel.MainViewModel
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

class CastingControllerImpl {

    private lateinit var mViewModel: MainViewModel
    private lateinit var mVolumeControl: VolumeControl

    // Time bar variables
    internal val positionStatus: Position by lazy { Position() }
    /**
     * Stays 0 until the duration poll reports a positive value; while it is 0, forward never moves
     * the position.
     */
    var mDuration: Long = 0

    // Control actions to perform
    private val playbackStatus: Playback by lazy { Playback() }
    internal val durationStatus: Duration by lazy { Duration() }
    private val seekbarStatus: SeekbarControl by lazy { SeekbarControl() }
    private val volumeStatus: VolumeStatus by lazy { VolumeStatus() }
    private lateinit var mPlayerController: MediaControl
    /**
     * Skip step used by rewind and forward, in the same units as the positions passed to them;
     * init replaces the default.
     */
    private var mSeekTime: Int = 10

    // Controller spicifics
    private val mPositionHandler: Handler by lazy { Handler() }
    private val mDurationHandler: Handler by lazy { Handler() }

    /**
     * Subscribes to volume changes and also asks for the current volume once; both feed
     * volumeListener, so currentVolume and volumeObserver are filled before the first change.
     */
    fun initVolumeControl(volumeControl: VolumeControl, viewModel: MainViewModel) {
        mVolumeControl = volumeControl
        mViewModel = viewModel
        volumeStatus.updateVolume()
        volumeStatus.getVolume()
    }

    fun init(
        mediaControl: MediaControl,
        seekTime: Int = 10,
        isStreaming: Boolean
    ) {
        mPlayerController = mediaControl
        mSeekTime = seekTime
        // Streaming content starts no polling, so mDuration stays 0 and forward skips keep the
        // position unchanged.
        if (!isStreaming) {
            durationStatus.startListener()
            positionStatus.startListener()
        }
        playbackStatus.getPlaybackStatus()
    }

    fun next() {
    }

    fun previous() {
    }

    fun rewind(newPosition: Int) {
        playbackStatus.rewind(newPosition)
    }

    fun forward(newPosition: Int) {
        playbackStatus.forward(newPosition)
    }

    fun seekTo(newPosition: Long) {
        seekbarStatus.seekTo(newPosition)
    }

    fun play() {
        playbackStatus.play()
    }

    fun pause() {
        playbackStatus.pause()
    }

    fun setVolume(newVolume: Float) {
        volumeStatus.setVolume(newVolume)
    }

    fun seekVolume(newVolume: Float) {
        volumeStatus.seekVolume(newVolume)
    }

    /**
     * Every request is skipped if init has not set mPlayerController. A successful pause stops
     * position polling, and a successful play restarts it and then reads the play state again.
     */
    inner class Playback {
        private val pauseListener =
            object : ResponseListener<Any> {
                override fun onSuccess(response: Any) {
                    positionStatus.stopListener()
                    mViewModel.playObserver.postValue(false)
                }

                override fun onError(error: ServiceCommandError) {}
            }
        private val playListener = object : ResponseListener<Any> {
            override fun onSuccess(response: Any) {
                positionStatus.startListener()
                mViewModel.playObserver.postValue(true)
                getPlaybackStatus()
            }

            override fun onError(error: ServiceCommandError) {}
        }
        /**
         * A failed state query posts true, so the UI shows playing.
         */
        private val playState = object : MediaControl.PlayStateListener {
            override fun onError(error: ServiceCommandError) {
                mViewModel.playObserver.postValue(true)
            }

            override fun onSuccess(state: MediaControl.PlayStateStatus) {
                mViewModel.playObserver.postValue(state == MediaControl.PlayStateStatus.Playing)
            }
        }

        fun play() {
            if (this@CastingControllerImpl::mPlayerController.isInitialized) {
                mPlayerController.play(playListener)
            }
        }

        fun pause() {
            if (this@CastingControllerImpl::mPlayerController.isInitialized) {
                mPlayerController.pause(pauseListener)
            }
        }

        fun getPlaybackStatus() {
            if (this@CastingControllerImpl::mPlayerController.isInitialized) {
                mPlayerController.getPlayState(playState)
            }
        }

        /**
         * Clamps at zero, for example with mSeekTime 10: 25 seeks to 15, while 10 or 7 seek to 0
         * because the check is strictly greater.
         */
        fun rewind(newPosition: Int) {
            // Calculating position
            var pos = if (newPosition > mSeekTime) newPosition - mSeekTime else 0
            // Stop listening position
            positionStatus.stopListener()
            // Request server to seek to current time
            seekbarStatus.seekTo(pos.toLong())
        }

        /**
         * With mDuration 120 and mSeekTime 10, position 100 seeks to 110, but 115 would reach 125,
         * so it seeks back to 115.
         */
        fun forward(newPosition: Int) {
            // Calculating position
            var pos = if (mSeekTime + newPosition < mDuration) newPosition + mSeekTime else newPosition
            // Stop listening position
            positionStatus.stopListener()
            // Request server to seek to current time
            seekbarStatus.seekTo(pos.toLong())
        }
    }

    /**
     * Each run asks for the duration and reschedules itself 1000 ms later whatever the result. The
     * chain ends once a positive duration arrives, because stopListener clears every pending
     * callback on mDurationHandler. Each call to startListener begins a separate chain.
     */
    inner class Duration {
        val durationListener =
            object : MediaControl.DurationListener {
                override fun onSuccess(duration: Long?) {
                    if (duration!= null && duration > 0) {
                        durationStatus.stopListener()
                        mDuration = duration
                    }
                }

                override fun onError(error: ServiceCommandError) {}
            }

        fun startListener() {
            mDurationHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (this@CastingControllerImpl::mPlayerController.isInitialized)
                        mPlayerController.getDuration(durationListener)
                    startListener()
                }
            }, 1000)
        }

        fun stopListener() {
            mDurationHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Same self-rescheduling one-second poll as Duration, but positionListener discards the
     * results. Play, pause and seek still turn this poll on and off.
     */
    inner class Position {
        val positionListener =
            object : MediaControl.PositionListener {
                override fun onSuccess(position: Long?) {}
                override fun onError(error: ServiceCommandError) {}
            }

        fun startListener() {
            mPositionHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (this@CastingControllerImpl::mPlayerController.isInitialized)
                        mPlayerController.getPosition(positionListener)
                    startListener()
                }
            }, 1000)
        }

        fun stopListener() {
            mPositionHandler.removeCallbacksAndMessages(null)
        }
    }

    inner class SeekbarControl {
        private val seekbackListener =
            object : ResponseListener<Any> {
                override fun onSuccess(response: Any) {
                    positionStatus.startListener()
                }

                override fun onError(error: ServiceCommandError) {}
            }

        /**
         * Polling is stopped before the request and restarted only in seekbackListener's
         * onSuccess. A failed seek leaves it stopped until a later play or seek succeeds.
         */
        fun seekTo(position: Long) {
            positionStatus.stopListener()
            if (this@CastingControllerImpl::mPlayerController.isInitialized) {
                mPlayerController.seek(position, seekbackListener)
            }
        }
    }

    /**
     * currentVolume is a cached copy that changes only when volumeListener receives a non-null
     * volume from the device.
     */
    inner class VolumeStatus {
        private val volumeChangeListener =
            object : ResponseListener<Any> {
                override fun onSuccess(response: Any) {}

                override fun onError(error: ServiceCommandError) {}
            }
        private val volumeListener =
            object : VolumeControl.VolumeListener {
                override fun onSuccess(volume: Float?) {
                    if(volume != null) {
                        currentVolume = volume
                        mViewModel.volumeObserver.postValue(volume)
                    }
                }

                override fun onError(error: ServiceCommandError) {}
            }
        var currentVolume: Float = 0.0f


        fun updateVolume() {
            if (this@CastingControllerImpl::mVolumeControl.isInitialized) {
                mVolumeControl.subscribeVolume(volumeListener)
            }
        }

        fun getVolume() {
            if (this@CastingControllerImpl::mVolumeControl.isInitialized) {
                mVolumeControl.getVolume(volumeListener)
            }
        }

        /**
         * Treats newVolume as a relative step in percent: with currentVolume 0.5, newVolume 10
         * requests 0.6. The cache is not updated here; it waits for the subscription callback.
         */
        fun setVolume(newVolume: Float) {
            if (this@CastingControllerImpl::mVolumeControl.isInitialized) {
                mVolumeControl.setVolume(currentVolume + newVolume / 100, volumeChangeListener)
            }
        }

        /**
         * Treats newVolume as an absolute percentage, so 40 requests 0.4, independent of
         * currentVolume.
         */
        fun seekVolume(newVolume: Float) {
            if (this@CastingControllerImpl::mVolumeControl.isInitialized) {
                mVolumeControl.setVolume(newVolume / 100, volumeChangeListener)
            }
        }

    }

}
