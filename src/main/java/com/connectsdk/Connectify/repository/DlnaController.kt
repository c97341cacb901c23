/*
 * Finds DLNA devices through Connect SDK's DiscoveryManager, connects to one the user picks in a
 * DevicePicker dialog, and plays an MP4 URL on it. Discovery and device callbacks change one
 * shared CastingOptions object, post it to MainViewModel's dlnaObserver, and show, hide or re-icon
 * a toolbar menu item. createDlna must run before any callback fires, because it sets the lateinit
 * mViewModel that every listener posts to. Play, pause, seek and volume calls go to a
 * CastingControllerImpl that exists only after a device reports ready. Callers share one instance,
 * kept in the companion object.
 */
package com.connectsdk.Connectify.repository

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.connectsdk.Connectify.models.CastingOptions
import com.connectsdk.Connectify.viewModel.MainViewModel
import com.connectsdk.R
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.device.DevicePicker
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

/**
 * Holds at most one picked device and one media launch at a time, shared by every caller of
 * instance.
 */
class DlnaController {
    //MEDIA
    private var mConnectedDlnaDevice: ConnectableDevice? = null
    /**
     * Set by playerListener.onSuccess. disconnect closes its launch session and then clears it.
     */
    private var mediaPlayerObject: MediaPlayer.MediaLaunchObject? = null
    /**
     * The same object is changed in place and posted each time, so observers always receive this
     * one instance with its devicesDetected and deviceConnected flags updated.
     */
    private var dlnaOptions: CastingOptions = CastingOptions()
    /**
     * A new controller is made on each onDeviceReady. Until then it is null, so play, pause,
     * setVolume, seekVolume and seekTo do nothing and return null.
     */
    private var castingControls: CastingControllerImpl? = null

    private lateinit var mViewModel: MainViewModel
    //DLNA
    private var mDevicePicker: DevicePicker? = null
    /**
     * Found in initDlnaIcon. While it is null, showDlnaIcon, hideDlnaIcon and every icon change do
     * nothing.
     */
    private var mDlnaMenuItem: MenuItem? = null
    private var mDlnaDiscoveryManager: DiscoveryManager? = null
    private var mDlnaIconDisconnected: Drawable? = null
    private var mDlnaIconConnected: Drawable? = null
    private var mAdapterViewClickListener: AdapterView.OnItemClickListener? = null

    /**
     * Set to true by initDlnaIcon and never cleared in this class. When true, onDeviceReady skips
     * volume setup and onDeviceDisconnected posts nothing.
     */
    @Volatile
    private var isToolbarEnabled = false

    /**
     * Set in onDeviceReady and cleared by disconnect. initDlnaIcon reads it to restore the
     * connected icon when the menu is inflated again.
     */
    @Volatile
    private var isConnected = false

    companion object {
        val instance = DlnaController()
    }

    internal fun createDlna(activity: FragmentActivity, mainViewModel: MainViewModel) {
        // If getInstance gives null, the manager is first initialised with the application context
        // and then fetched again.
        if (mDlnaDiscoveryManager == null) mDlnaDiscoveryManager = DiscoveryManager.getInstance()

        if (mDlnaDiscoveryManager == null) {
            activity.applicationContext?.apply {
                DiscoveryManager.init(this)
                mDlnaDiscoveryManager = DiscoveryManager.getInstance()
            }
        }
        mViewModel = mainViewModel
        // Every call restarts discovery; the listener is removed before it is added, so each
        // event is delivered once.
        mDlnaDiscoveryManager?.apply {
            removeListener(mDiscoveryListener)
            addListener(mDiscoveryListener)
            start()
        }

        // The picker is rebuilt on every call and bound to the given activity.
        initDlnaDevicePicker(activity)
    }

    internal fun initDlnaDevicePicker(activity: Activity?) {
        activity?.apply {
            mDevicePicker = DevicePicker(this)
            // The clicked item becomes mConnectedDlnaDevice before the connection succeeds.
            // Readiness arrives later through mDevicesListener.onDeviceReady.
            mAdapterViewClickListener =
                AdapterView.OnItemClickListener { parent, clickedView, position, id ->
                    mConnectedDlnaDevice =
                        parent.getItemAtPosition(position) as ConnectableDevice
                    mConnectedDlnaDevice?.apply {
                        addListener(mDevicesListener)
                        connect()
                    }
                }
        }
    }

    /**
     * Does nothing until initDlnaDevicePicker has run. A device click is handled by
     * mAdapterViewClickListener.
     */
    internal fun showDevices() {
        mDevicePicker?.apply {
            getPickerDialog("Discovered Devices", mAdapterViewClickListener)?.apply {
                show()
            }
        }
    }

    private fun showDlnaIcon() {
        mDlnaMenuItem?.apply {
            isVisible = true
        }
    }

    private fun hideDlnaIcon() {
        mDlnaMenuItem?.apply {
            isVisible = false
        }
    }

    /**
     * Drawables passed by the caller win over the bundled ones. The item is hidden when there is
     * no discovery manager or it lists no devices, and shown otherwise.
     */
    fun initDlnaIcon(activity: FragmentActivity, menu: Menu, disconnectedDlnaIcon: Drawable? = null, connectedDlnaIcon: Drawable? = null) {
        isToolbarEnabled = true
        activity.menuInflater.inflate(R.menu.menu, menu)

        // From API 21 Activity.getDrawable is used. Older versions load through ContextCompat
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDlnaIconDisconnected = disconnectedDlnaIcon ?: activity.getDrawable(R.drawable.ic_airplay_dark)
            mDlnaIconConnected = connectedDlnaIcon ?: activity.getDrawable(R.drawable.ic_airplay)
        } else {
            mDlnaIconDisconnected = disconnectedDlnaIcon ?: ContextCompat.getDrawable(
                activity.baseContext,
                R.drawable.ic_airplay_dark
            )
            mDlnaIconConnected = connectedDlnaIcon ?: ContextCompat.getDrawable(
                activity.baseContext,
                R.drawable.ic_airplay
            )
        }

        // Returning true marks the click as handled after the device picker opens.
        menu.findItem(R.id.dlna_cast).apply {
            setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    showDevices()
                    return true
                }

            })
            mDlnaMenuItem = this
        }

        val allDevices = mDlnaDiscoveryManager?.getAllDevices()
        if (allDevices.isNullOrEmpty()) hideDlnaIcon() else showDlnaIcon()

        if (isConnected) {
            setConnectedIcon()
        }
    }

    internal fun play() = castingControls?.play()

    internal fun pause() = castingControls?.pause()

    internal fun setVolume(volume: Float) = castingControls?.setVolume(volume)

    internal fun seekVolume(volume: Float) = castingControls?.seekVolume(volume)

    internal fun seekTo(time: Long) = castingControls?.seekTo(time)

    /**
     * If no device has been picked yet, the call is ignored. The MIME type is always video/mp4,
     * and the result arrives through playerListener.
     */
    internal fun playOnDlna(url: String, title: String, description: String) {
        if (mConnectedDlnaDevice != null) {
            val mediaToPlay: MediaInfo =
                prepareMediaForPlayOnDLNA(url, title, description)

            mConnectedDlnaDevice?.getMediaPlayer()?.playMedia(mediaToPlay, false, playerListener)
        }
    }

    private fun prepareMediaForPlayOnDLNA(
        mediaPath: String,
        title: String,
        description: String
    ): MediaInfo {
        return MediaInfo(mediaPath, "video/mp4", title, description)
    }

    /**
     * The launch session is closed only if a media launch succeeded, and then forgotten. Its
     * callback, success or error, resets the flags again asynchronously. The device is always
     * disconnected and isConnected cleared right away, whatever close returns.
     */
    internal fun disconnect() {
        if (mediaPlayerObject != null) {
            mediaPlayerObject?.launchSession?.apply {
                close(object : ResponseListener<Any?> {
                    override fun onSuccess(response: Any?) {
                        dlnaOptions.deviceConnected = false
                        mViewModel.dlnaObserver.postValue(dlnaOptions)
                        isConnected = false
                    }

                    override fun onError(error: ServiceCommandError?) {
                        onSuccess(null)
                    }
                })
            }
            // Cleared right away, before the close callback runs, so a second disconnect will not
            // close the same session again.
            mediaPlayerObject = null
        }
        mConnectedDlnaDevice?.disconnect()
        isConnected = false
    }

    private val mDiscoveryListener: DiscoveryManagerListener = object :
        DiscoveryManagerListener {
        // Any added device sets the disconnected icon, marks devicesDetected and shows the item.
        override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
            if (mDlnaIconDisconnected != null) {
                mDlnaMenuItem?.apply {
                    icon = mDlnaIconDisconnected
                }
            }

            dlnaOptions.devicesDetected = true
            mViewModel.dlnaObserver.postValue(dlnaOptions)

            showDlnaIcon()
        }

        override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
            // An update can only show the item, never hide it.
            if (manager?.allDevices?.size != null && manager.allDevices.size != 0)
                showDlnaIcon()
        }

        override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
            if (mDlnaIconDisconnected != null) {
                mDlnaMenuItem?.apply {
                    icon = mDlnaIconDisconnected
                }
            }
            // The item is hidden only once the device list is empty.
            if (manager?.allDevices?.size != null && manager.allDevices.size == 0)
                hideDlnaIcon()

            // devicesDetected is cleared and posted only when no devices remain.
            if (manager?.allDevices?.isNullOrEmpty()!!) {
                dlnaOptions.devicesDetected = false
                mViewModel.dlnaObserver.postValue(dlnaOptions)
            }

        }

        // A discovery failure hides the item but leaves dlnaOptions unchanged.
        override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
            hideDlnaIcon()
        }
    }

    private val mDevicesListener: ConnectableDeviceListener = object : ConnectableDeviceListener {

        override fun onPairingRequired(
            device: ConnectableDevice?,
            service: DeviceService?,
            pairingType: DeviceService.PairingType?
        ) {
        }

        override fun onCapabilityUpdated(
            device: ConnectableDevice?,
            added: MutableList<String>?,
            removed: MutableList<String>?
        ) {
        }

        override fun onConnectionFailed(
            device: ConnectableDevice?,
            error: ServiceCommandError?
        ) {
        }

        // Posts the connected state, swaps in the connected icon and creates a new controller.
        // Volume control is wired to the view model only when no toolbar was set up.
        override fun onDeviceReady(device: ConnectableDevice?) {
            dlnaOptions.deviceConnected = true
            mViewModel.dlnaObserver.postValue(dlnaOptions)

            setConnectedIcon()
            isConnected = true

            castingControls = CastingControllerImpl()

            if(!isToolbarEnabled) {
                device?.getVolumeControl()?.apply {
                    castingControls?.initVolumeControl(this, mViewModel)
                }
            }
        }

        // Resets the icon but leaves isConnected as it is. The state is posted only when no
        // toolbar was set up.
        override fun onDeviceDisconnected(device: ConnectableDevice?) {
            if (mDlnaIconDisconnected != null) {
                mDlnaMenuItem?.apply {
                    icon = mDlnaIconDisconnected

                }
            }
            if(!isToolbarEnabled) {
                dlnaOptions.deviceConnected = false
                mViewModel.dlnaObserver.postValue(dlnaOptions)
            }
        }
    }

    /**
     * On error, playObserver gets false. On success, it gets true and the launch object is stored
     * for disconnect.
     */
    private val playerListener = object : MediaPlayer.LaunchListener {
        override fun onError(error: ServiceCommandError?) {
            mViewModel.playObserver.postValue(false)
        }

        override fun onSuccess(mediaPlayer: MediaPlayer.MediaLaunchObject?) {
            mediaPlayerObject = mediaPlayer
            mViewModel.playObserver.postValue(true)

            mediaPlayerObject?.apply {
                // The controller gets the media control only when the device also offers volume
                // control. If castingControls is still null, nothing happens.
                if (mediaControl != null && mConnectedDlnaDevice?.getVolumeControl() != null) {
                    castingControls?.init(mediaControl, 0, false)
                }
            }
        }
    }

    /**
     * Does nothing unless a connected drawable and a menu item both exist.
     */
    fun setConnectedIcon() {
        if(mDlnaIconConnected != null) {
            mDlnaMenuItem?.apply {
                setIcon(
                    mDlnaIconConnected
                )
            }
        }
    }

    internal fun isConnected() = isConnected
}
