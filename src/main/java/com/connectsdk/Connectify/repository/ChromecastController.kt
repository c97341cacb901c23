/*
 * Wraps a Casty instance to drive Chromecast playback and volume, and reports cast state and
 * volume changes through MainViewModel. init must run first: it creates the Casty object, stores
 * the view model and registers listeners that post to it. Until then, every call finds mCasty null
 * and does nothing. Playback and volume calls act only on the current cast session, and
 * destroyCasty returns the controller to the uninitialised state.
 */
package com.connectsdk.Connectify.repository

import android.util.Log
import android.view.Menu
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import com.connectsdk.Connectify.tools.ConnectifyTools
import com.connectsdk.Connectify.viewModel.MainViewModel
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import pl.droidsonroids.casty.Casty

class ChromecastController {
    /**
     * Null before init and after destroyCasty; every use goes through a safe call, so calls made
     * then are no-ops.
     */
    private var mCasty: Casty? = null
    @Volatile
    private var volume: Double = 0.0
    /**
     * The state listener reads this field on each callback, so after a second init it posts to the
     * newest view model.
     */
    private lateinit var mViewModel: MainViewModel
    private var isStreaming = true
    private var mDuration:Long = 0L

    fun init(activity:FragmentActivity, viewModel: MainViewModel, streaming:Boolean = true){
        // Destroys any earlier Casty so a repeat init does not leave the old one running.
        mCasty?.let {
            it.destroy()
            mCasty = null
        }
        isStreaming = streaming
        mCasty = Casty.create(activity)
        // Set before getVolume and createCastObserver, whose listeners post to it.
        mViewModel = viewModel
        getVolume()
        createCastObserver()
    }

    companion object{
      val instance = ChromecastController()
        /**
         * Lives in the companion, so the cast state listener is added at most once per process,
         * even across repeated init calls.
         */
        private var castContextInitialized = false
    }

    private fun createCastObserver(){
        val castContext =  CastContext.getSharedInstance()
        if (!castContextInitialized) {
            // Becomes true only when castContext is non-null, since the safe call then yields
            // Unit; a null context leaves it false so a later init tries again.
            castContextInitialized =  castContext?.addCastStateListener(object :
                CastStateListener {
                override fun onCastStateChanged(castState: Int) {
                    Log.d("COOLTAG", "CONNECTIFY $castState")
                    mViewModel.chromecastObserver.postValue(castState)
                }
            }) != null
        }
    }

     internal fun initChromecastToolbarIcons(menu: Menu){
        mCasty?.addMediaRouteMenuItem(menu)
    }
     internal fun play(){
        mCasty?.player?.play()
    }

     internal fun pause(){
        mCasty?.player?.pause()
    }

    fun isConnected(): Boolean {
        // False when there is no Casty, no current session, or the session is not connected.
        return mCasty?.sessionManager?.currentCastSession?.isConnected ?: false
    }

     internal fun playOnChromecast(url:String, title:String){
            // Loads and autoplays from position 0; with no session or remote media client the call
            // is skipped.
            mCasty?.sessionManager?.currentCastSession?.remoteMediaClient?.load(
                chromecastMediaDataBuilder(url, title),
                MediaLoadOptions.Builder().setAutoplay(true).setPlayPosition(0).build()
            )

    }

     internal fun initChromecastIcon(mediaRouteButton: MediaRouteButton){
         Log.d("COOLTAG","initChcome"+mCasty)
            mCasty?.setUpMediaRouteButton(mediaRouteButton)
    }

    private fun chromecastMediaDataBuilder(url: String, title: String): MediaInfo{
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title)
        return MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("videos/mp4")
            .setMetadata(movieMetadata)
            .build()

    }

    private fun getVolume(){
        // The session-update listener is registered only if a session is already connected when
        // init runs; each update then posts the session volume as a Float.
        if(isConnected()){
            mCasty?.setOnCastSessionUpdatedListener(object :Casty.OnCastSessionUpdatedListener{
                override fun onCastSessionUpdated(session: CastSession?) {
                    if(session?.volume != null){
                        mViewModel.volumeObserver.postValue(ConnectifyTools.convertDoubleToFloat(session.volume))
                    }
                }
            })
        }
    }



     internal fun setVolume(volumePercent: Float){
        if(isConnected()){
            mCasty?.let {
                // volumePercent is a percentage delta: with volume 0.5 and volumePercent 10f the new
                // volume is 0.5 + 0.1 = 0.6. The result is not clamped.
                volume = it.volume + ConnectifyTools.convertFloatToDouble(volumePercent/100)
                it.volume = volume
                mViewModel.volumeObserver.postValue(ConnectifyTools.convertDoubleToFloat(volume))
            }
        }
    }

     internal fun seekVolume(volumePercent: Float){
        if(isConnected()){
            mCasty?.let {
                // volumePercent is an absolute percentage: 40f gives volume 0.4.
                volume = ConnectifyTools.convertFloatToDouble(volumePercent/100)
                it.volume = volume
                mViewModel.volumeObserver.postValue(ConnectifyTools.convertDoubleToFloat(volume))
            }
        }
    }

     internal fun disconnectChromecast(){
         mCasty?.shutdownCast()
    }

     fun seekTo(time: Long){
         mCasty?.player?.seek(time)
     }
    fun destroyCasty(){
        // Clearing the field makes later calls no-ops until init runs again.
        mCasty?.destroy()
        mCasty = null
    }
}
