/*
 * Gives an app one entry point for casting to Chromecast and DLNA devices at once. create builds
 * an activity-scoped MainViewModel and hands it to both shared controllers, and it has to run
 * before the menu, playback and volume calls. Each playback or volume call checks each
 * controller's connection and forwards to every one that is connected. With both connected, the
 * same command reaches both devices; with neither connected, it does nothing.
 */
package com.connectsdk.Connectify

import android.graphics.drawable.Drawable
import android.view.Menu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.mediarouter.app.MediaRouteButton
import com.connectsdk.Connectify.repository.ChromecastController
import com.connectsdk.Connectify.repository.DlnaController
import com.connectsdk.Connectify.viewModel.MainViewModel

class Connectify{
    lateinit var viewModel: MainViewModel

    companion object{
        /**
         * Process-wide instance; the two controllers below are also shared singletons, so every
         * Connectify object drives the same devices.
         */
        val instance:Connectify = Connectify()

        private val chromecastController = ChromecastController.instance
        private val dlnaController = DlnaController.instance
    }

    fun create(activity: FragmentActivity, streaming:Boolean = true){
        // ViewModelProviders.of(activity) returns the same MainViewModel for the same activity, so
        // repeat calls reuse it rather than making a new one.
        viewModel = ViewModelProviders.of(activity).get(MainViewModel::class.java)
        chromecastController.init(activity, viewModel)
        dlnaController.createDlna(activity, viewModel)
    }

    /**
     * Returns null and adds nothing when menu or activity is missing; otherwise adds the
     * Chromecast route item and then the DLNA icon.
     */
    fun addMenuItems(menu: Menu?,activity: FragmentActivity?, dlnaIcon_connected:Drawable? = null, dlnaIcon_disconnected:Drawable? = null): Unit?{
        return if(activity != null && menu != null){
            chromecastController.initChromecastToolbarIcons(menu)
            dlnaController.initDlnaIcon(activity, menu, dlnaIcon_connected, dlnaIcon_disconnected)
        } else null
    }



    fun showDlnaDevices(){
        dlnaController.showDevices()
    }

    fun initChromecastIcon(mediaRouteButton: MediaRouteButton){
        chromecastController.initChromecastIcon(mediaRouteButton)
    }

    fun beginPlayingMedia(url:String?, title:String?){
        // A null url starts nothing; a null title is sent as an empty string.
        url?.let {
            if(chromecastController.isConnected()){
                chromecastController.playOnChromecast(url, title ?: "")
            }
            if(dlnaIsConnected()){
                dlnaController.playOnDlna(url, title?:"", "")
            }
        }
    }

    fun play(){
        if(chromecastController.isConnected()){
            chromecastController.play()
        }
        if(dlnaIsConnected()){
            dlnaController.play()
        }
    }

    fun pause(){
            if(chromecastController.isConnected()){
                chromecastController.pause()
            }
            if(dlnaIsConnected()){
                dlnaController.pause()
            }
    }


    fun setVolume(volume: Float){
        if(chromecastController.isConnected()){
            chromecastController.setVolume(volume)
        }
        if(dlnaIsConnected()){
            dlnaController.setVolume(volume)
        }
    }


    /**
     * On the Chromecast side the value here is an absolute percentage, while setVolume adds a
     * percentage to the current level.
     */
    fun seekVolume(volume: Float){
        if(chromecastController.isConnected()){
            chromecastController.seekVolume(volume)
        }
        if(dlnaIsConnected()){
            dlnaController.seekVolume(volume)
        }
    }

    fun chromecastConnectionTermination(){
        if(chromecastController.isConnected()){
            chromecastController.disconnectChromecast()
        }
    }
    fun dlnaConnectionTermination(){
        if(dlnaIsConnected()){
            dlnaController.disconnect()
        }
    }

    fun dlnaIsConnected():Boolean{
        return dlnaController.isConnected()
    }

    fun chromecastIsConnected():Boolean{
        return chromecastController.isConnected()
    }

    fun destroyCasty(){
    }

}
