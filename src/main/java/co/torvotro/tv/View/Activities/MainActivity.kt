/*
 * Main screen of the app. onCreate inflates the layout, wires the toolbar and bottom bar, starts
 * PingManager with the ping settings from the server, and may show an update dialog. When the Hawk
 * flag "IS_TV" is false, onStart connects the connectify helper to the cast button, the DLNA icon
 * and the sliding controller panel. onResume then restores the panel from the shared DlnaUtil
 * state and registers observers that keep DlnaUtil, the panel and the icon in step. Any pending
 * notification in Tools is handled once, on resume.
 */
package co.torvotro.tv.View.Activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.mediarouter.app.MediaRouteButton
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Extentions.changeIconColor
import co.torvotro.tv.Extentions.wait
import co.torvotro.tv.Model.Networking.NetworkFactory
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.DlnaUtil
import co.torvotro.tv.Utilities.PingManager
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.View.Fragments.MatchDetailsFragment
import co.torvotro.tv.databinding.ActivityMainBinding
import co.torvotro.tv.Model.DataModels.MatcheX
import com.orhanobut.hawk.Hawk
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class MainActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated and set as content on first access; onCreate reads it only
     * after super.onCreate.
     */
    private val binding: ActivityMainBinding
            by lazy { DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            Tools.isMainActivityAlive = true
            setCustomToolBarView(headerView)
            setBottomBar(bottomBar)
            initializeBottomBarController()
            initializeToolbarProperties()
            // The cast button's visibility is changed only when the device is flagged as a TV.
            if (Hawk.get("IS_TV", false))
                getCustomToolBarView().findViewById<MediaRouteButton>(R.id.castButt).visibility(
                    0
                )
            // The callback may get null settings; apply on a null receiver is skipped, so nothing
            // starts and no dialog appears.
            NetworkFactory.initializeInternetPingRequest { setting ->
                setting?.apply {
                    PingManager.apply {
                        pingSetup(ping)
                        start()
                    }
                    update?.also { update ->
                        if (update.status) {
                            messageDialog.onPositiveClickListener {
                                Tools.checkForUpdate(root.context, update.url)
                            }
                            messageDialog.dialogSetup(
                                getString(R.string.update),
                                getString(R.string.commingUpdate),
                                getString(R.string.update),
                                null,
                                if (update.force) 1 else 2
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every onStart outside TV mode, so the listeners are set again each time the activity
     * becomes visible.
     */
    private fun ActivityMainBinding.doConnectifyStuff() {
        connectify.create(this@MainActivity, true)

        connectify
            .initChromecastIcon((headerView.findViewById<MediaRouteButton>(R.id.castButt)))
        getCustomToolBarView().apply {
            dlna.setOnClickListener {
                // A tap opens the control panel when a DLNA device is already connected; otherwise
                // it lists the available devices.
                if (DlnaUtil.isConnected) slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                else connectify.showDlnaDevices()
            }
        }
        // The three lambdas handle play/pause, volume changes and disconnect. The first one pauses
        // or plays based on DlnaUtil.isPlaying, then flips that flag and the button to match.
        dlnaController.initialize(slidingLayout, {
            if (DlnaUtil.isPlaying) {
                connectify.pause()
                dlnaController.setPlayPause(false)
                DlnaUtil.isPlaying = false
            } else {
                connectify.play()
                DlnaUtil.isPlaying = true
                dlnaController.setPlayPause(true)
            }
        }, {
            DlnaUtil.volume = it / 100
            connectify.seekVolume(it)
        }, {
            connectify.dlnaConnectionTermination()
            DlnaUtil.isPlaying = false
        })
    }

    override fun onStart() {
        super.onStart()
        if (!Hawk.get("IS_TV", false)) with(binding) { doConnectifyStuff() }
    }

    override fun onResume() {
        super.onResume()
        isMainActivity = true
        // Kept because `this` inside the notification block below refers to the notification info,
        // not the activity.
        val context = this
        if (!Hawk.get("IS_TV", false)) {
            binding.dlnaController.setVolumeProgress(DlnaUtil.volume)
            binding.dlnaController.setupDlnaData(DlnaUtil.channel)
            binding.dlnaController.setPlayPause(DlnaUtil.isPlaying)

            getCustomToolBarView().dlna.changeIconColor(connectify.dlnaIsConnected())
        }
        Tools.notificationInfo?.apply info@{
            // For a "match" view, MatchDetailsFragment gets a MatcheX that carries only the
            // notification's id. Any other view loads a channel by that id instead.
            if (view == "match") {
                pushFragment(MatchDetailsFragment.instance.apply {
                    arguments = Bundle().apply {
                        putParcelable("MATCH", MatcheX().copy(id = this@info.id))
                    }
                })
            } else {
                NetworkFactory.getChannelById(this@info.id) { channel ->
                    context.wait(2000) {
                        // After the wait, a "live" type opens LivePlayerActivity; every other type
                        // opens PlayerActivity. The channel goes in the "CHANNEL" extra.
                        when (this@info.type) {
                            "live" -> context.startActivity(Intent(context, LivePlayerActivity::class.java).apply {
                                putExtra("CHANNEL", channel)
                            })
                            else -> context.startActivity(Intent(context, PlayerActivity::class.java).apply {
                                putExtra("CHANNEL", channel)
                            })
                        }
                    }
                }
            }
            // Cleared at once, before the channel request finishes, so the next resume does not
            // handle the same notification again.
            Tools.notificationInfo = null
        }

        if (!Hawk.get("IS_TV", false)) {
            // Registered on each resume, so the previous resume's observers are removed first.
            connectify.viewModel.playObserver.removeObservers(this)
            connectify.viewModel.volumeObserver.removeObservers(this)
            connectify.viewModel.dlnaObserver.removeObservers(this)
            connectify.viewModel.chromecastObserver.removeObservers(this)
            // Playback changes are applied only while a DLNA device is connected.
            connectify.viewModel.playObserver.observe(this) { isPlaying ->
                if (connectify.dlnaIsConnected()) {
                    DlnaUtil.isPlaying = isPlaying
                    binding.dlnaController.setPlayPause(isPlaying)
                }
            }
            connectify.viewModel.volumeObserver.observe(this) { volume ->
                with(binding.dlnaController) {
                    setVolumeProgress(volume)
                    DlnaUtil.volume = volume
                }
            }
            // Each DLNA update copies the connection state into DlnaUtil and recolors the toolbar
            // icon. If DLNA ends up connected, any Chromecast session is ended, so the two are
            // never active together.
            connectify.viewModel.dlnaObserver.observe(this) {
                DlnaUtil.isConnected = it.deviceConnected
                getCustomToolBarView().dlna.apply {
                    changeIconColor(it.deviceConnected)
                    visibility(if (it.devicesDetected) 2 else 1)

                    if (connectify.dlnaIsConnected()) connectify.chromecastConnectionTermination()
                }
            }
            // This mirrors the DLNA rule: a connected Chromecast ends the DLNA session.
            connectify.viewModel.chromecastObserver.observe(this) {
                if (connectify.chromecastIsConnected()) connectify.dlnaConnectionTermination()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so other code reading Tools no longer treats the main screen as alive.
        Tools.isMainActivityAlive = false
    }

    override fun onBackPressed() {
        binding.slidingLayout.apply {
            // Back first collapses an expanded controller panel. Only when it is not expanded does
            // the base class's main-screen back handling run.
            if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            } else {
                manageOnBackPressOnMainActivity()
            }
        }
    }
}
