/*
 * Plays a live channel's stream full screen and lets the user switch to another channel, change
 * between HD and SD streams, or hand playback to a Chromecast or DLNA device. onCreate reads the
 * channel from the intent and wires the player view's controls, the ping listener and a list of
 * suggested channels from the same category. onStart builds the player through the shared
 * PlayerManager, and onStop releases it. Local playback is paused while a cast or DLNA device is
 * connected and resumed otherwise, a check repeated in onResume, playerSetup and the player's
 * listener callbacks, while url holds the stream that every media source or cast request is built
 * from. A bottom panel of suggestions can be dragged between two heights above the screen's bottom
 * edge and snaps to one of them on release.
 */
package co.torvotro.tv.View.Activities

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.changeIconColor
import co.torvotro.tv.Extentions.dpToPx
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.screenHeight
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.Extentions.toChannel
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Extentions.wait
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.R
import co.torvotro.tv.TVBox
import co.torvotro.tv.TvPlayer.PlayerManager
import co.torvotro.tv.Utilities.DlnaUtil
import co.torvotro.tv.Utilities.PingManager
import co.torvotro.tv.View.Adapters.SuggestionChannelsAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import co.torvotro.tv.customViews.FavouriteButtonView
import co.torvotro.tv.customViews.QualityButtonView
import co.torvotro.tv.customViews.SignalMeterView
import co.torvotro.tv.databinding.ActivityPlayerBinding
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.gms.cast.framework.CastState
import com.orhanobut.hawk.Hawk
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlin.math.abs

@Suppress("NAME_SHADOWING")
class PlayerActivity : BaseActivity() {
    /**
     * The layout is set as content the first time binding is read, which happens in onCreate after
     * super.onCreate, so nothing may touch binding before that point.
     */
    private val binding: ActivityPlayerBinding by lazy { DataBindingUtil.setContentView<ActivityPlayerBinding>(this, R.layout.activity_player) }
    private val viewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    /**
     * The same player object as playerManager.player, assigned in playerSetup and used by onPause
     * to stop playback.
     */
    private var tvPlayer: SimpleExoPlayer? = null
    private var isDlnaDetected = false
    /**
     * System UI flags captured in onCreate after the immersive flags are applied;
     * onWindowFocusChanged restores them each time the window regains focus.
     */
    private var firstState = 0
    private var playerManager: PlayerManager? = null
    private var channel: Channel? = null

    /**
     * Raw Y of the last ACTION_DOWN on the container, used to tell a drag from a tap.
     */
    private var initialRawY = 0f
    /**
     * Offset between the panel's top and the finger at ACTION_DOWN, so the panel keeps the same
     * grip point while it follows the finger.
     */
    private var dy = 0f
    /**
     * Last raw Y seen by the panel's own touch listener; 0 means no move has been recorded since
     * the last release.
     */
    private var oldMotionY = 0f
    /**
     * True while the suggestions panel is raised, set only by setupAnimationOnActionUp.
     */
    private var isUp = false
    /**
     * Set when the ping listener reports Int.MAX_VALUE, so the stream is reloaded once the next
     * real ping arrives.
     */
    private var isNoConnection = false
    /**
     * True once a container drag has passed the 10 px threshold; cleared on every ACTION_UP.
     */
    private var isMoved = false
    private var suggestionChannelsAdapter: SuggestionChannelsAdapter? = null
    /**
     * Set when any category section yielded channels; the container touch listener also returns
     * it, so container touches are consumed only after suggestions exist.
     */
    private var isChannelsAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Full-screen and immersive flags are set before super.onCreate so the window is laid out
        // without system bars from the start.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        firstState = window.decorView.systemUiVisibility
        super.onCreate(savedInstanceState)
        binding.apply {
            // If the extra is missing, channel stays null and every channel?. chain below yields
            // null, including the starting url.
            channel = intent.getParcelableExtra("CHANNEL")
            // Picking a suggestion swaps the current channel inside this activity: the favourite
            // button, title and url are updated, the quality button resets to HD, and the local
            // source is reloaded; outside TV mode a connected cast device is also sent the new
            // stream.
            suggestionChannelsAdapter = SuggestionChannelsAdapter { mChannel ->
                findViewById<FavouriteButtonView>(R.id.favouriteButtonView).setChannel(mChannel.toChannel())
                findViewById<FavouriteButtonView>(R.id.favouriteButtonView).checkChannelStatus()
                channel = mChannel.toChannel()
                url = mChannel.streams?.hd
                findViewById<TextView>(R.id.upperChannelTitle).set(channel?.title)
                if (!Hawk.get<Boolean>("IS_TV", false)) {
                    if (connectify.chromecastIsConnected() || connectify.dlnaIsConnected()) {
                        connectify.beginPlayingMedia(url, channel?.title)
                    }
                }
                findViewById<QualityButtonView>(R.id.qualityButton).setLastQuality("HD")
                findViewById<QualityButtonView>(R.id.qualityButton).hideOptions()
                playerManager?.initializeMediaSource(url)
                // The SD option is enabled only when the new channel has a non-blank SD stream.
                findViewById<QualityButtonView>(R.id.qualityButton).isSdEnabled = !channel?.streams?.sd.isNullOrBlank()
            }
            findViewById<RecyclerView>(R.id.rvChannels).setup(root.context, suggestionChannelsAdapter, RecyclerView.HORIZONTAL)
            playerView.apply {
                if (!Hawk.get<Boolean>("IS_TV", false))
                    // DlnaUtil.channel is shared state that onResume and the play observer read to
                    // fill the DLNA controller.
                    DlnaUtil.channel = channel
                // Playback always starts on the HD stream; the quality button can switch to SD
                // later.
                url = channel?.streams?.hd
                findViewById<ImageView>(R.id.fullScreen).visibility(0)
                findViewById<ImageView>(R.id.backNavigation).setOnClickListener {
                    onBackPressed()
                }
                // Whenever the controller overlay goes away, the quality options and the signal
                // meter's message are closed with it.
                setControllerVisibilityListener { visibilityState: Int ->
                    if (visibilityState == View.GONE) playerView.apply {
                        findViewById<QualityButtonView>(R.id.qualityButton).hideOptions()
                        findViewById<SignalMeterView>(R.id.signalMeter).hideMessage()
                    }
                }
                findViewById<QualityButtonView>(R.id.qualityButton).isSdEnabled = !channel?.streams?.sd.isNullOrBlank()
                // Picks the HD or SD stream. If a cast device is connected and the url is
                // non-blank, the stream goes to that device and the method returns early, leaving
                // local playback untouched; otherwise the local source is reloaded with the new
                // url.
                findViewById<QualityButtonView>(R.id.qualityButton).onClickListener { mSelectedQuality ->
                    url = if (mSelectedQuality == "HD") {
                        channel?.streams?.hd
                    } else {
                        channel?.streams?.sd
                    }
                    if (!Hawk.get<Boolean>("IS_TV", false)) {
                        if (connectify.dlnaIsConnected() || connectify.chromecastIsConnected()) {
                            if (!url.isNullOrBlank()) {
                                channel?.let {
                                    if (!Hawk.get<Boolean>("IS_TV", false)) {
                                        if (!connectify.chromecastIsConnected()) {
                                            if (connectify.dlnaIsConnected()) {

                                            }
                                        }
                                    }
                                    connectify.beginPlayingMedia(url, channel?.title)
                                }
                                return@onClickListener
                            }
                        }
                    }
                    playerManager?.initializeMediaSource(url)
                }
                // The callback is wrapped in runOnUiThread so that every view change it makes
                // happens on the main thread. Int.MAX_VALUE marks a lost connection; the first
                // lower value after it reloads the source once. Example: pings MAX, MAX, 40 set
                // the flag twice, then reload and clear it.
                PingManager.listener = { ping ->
                    runOnUiThread {
                        if (ping == Int.MAX_VALUE) {
                            isNoConnection = true
                            loadingProgress.visibility(2)
                        }
                        if (ping != Int.MAX_VALUE && isNoConnection) {
                            isNoConnection = false
                            playerManager?.initializeMediaSource(url)
                        }
                        findViewById<SignalMeterView>(R.id.signalMeter).changeMeterValue(ping)
                    }
                }

                // The favourite button is bound to the starting channel and its stored status is
                // checked before its click handler is attached.
                findViewById<FavouriteButtonView>(R.id.favouriteButtonView).setChannel(channel)
                findViewById<FavouriteButtonView>(R.id.favouriteButtonView).checkChannelStatus()
                findViewById<FavouriteButtonView>(R.id.favouriteButtonView).onClick()
            }
            initializeContainerDragListener()
            initializeNestedDragListener()
            // The panel starts with the value hideAll uses and is switched to the showAll value
            // only when suggestions arrive.
            playerView.findViewById<NestedScrollView>(R.id.nestedScrollView).visibility(1)
            if (!isChannelsAdded) {
                viewModel.getCategorySections(channel?.cat)
                // Sections with null or empty data are skipped; the remaining channels are
                // flattened into one list, and the current channel's id is passed along with it to
                // the adapter.
                viewModel.categorySections.nonNullObserver(this@PlayerActivity) {
                    // An empty section list leaves the panel in its starting state and sets
                    // nothing.
                    if (it.isNotEmpty()) {
                        val mChannels = ArrayList<Data>()
                        it.forEach { section ->
                            if (!section.data.isNullOrEmpty()) {
                                mChannels.addAll(section.data!!)
                                isChannelsAdded = true
                            }
                        }
                        playerView.findViewById<NestedScrollView>(R.id.nestedScrollView).visibility(2)
                        suggestionChannelsAdapter?.setChannels(channel?.id, mChannels)
                    }
                }
            }
            // In TV mode the cast button gets visibility(0) and no Chromecast or DLNA wiring is
            // done.
            if (Hawk.get<Boolean>("IS_TV", false))
                playerView.findViewById<MediaRouteButton>(R.id.castButt).visibility(0)
            (application as TVBox).notificationListener = { finish() }
            if (!Hawk.get<Boolean>("IS_TV", false))
                doConnectifyStuff()
        }
    }

    override fun onStart() {
        super.onStart()
        // The player is rebuilt on every start because onStop releases it and clears
        // playerManager.
        playerSetup()
    }

    /**
     * Creates the cast helper, binds the Chromecast button and registers observers that move
     * playback between this device, a Chromecast and a DLNA renderer; called from onCreate only
     * outside TV mode.
     */
    fun doConnectifyStuff() {
        binding.apply {
            connectify.create(this@PlayerActivity, true)
            connectify.initChromecastIcon(playerView.findViewById<MediaRouteButton>(R.id.castButt))
            // Chromecast state CONNECTED switches playback to the cast device: DLNA is dropped, local
            // playback is paused and the controller overlay is shown. Any other state resumes
            // local playback.
            connectify.viewModel.chromecastObserver.observe(this@PlayerActivity, { state ->
                if (state == CastState.CONNECTED) {
                    // Dropping DLNA first keeps only one remote target active at a time.
                    connectify.dlnaConnectionTermination()
                    playerManager?.player?.playWhenReady = false
                    showDlnaController.visibility(2)
                    connectify.beginPlayingMedia(url, channel?.title)
                } else {
                    playerManager?.player?.playWhenReady = true
                    showDlnaController.visibility(1)
                }
            })
            // Mirrors DLNA connection state into the shared DlnaUtil flag, tints the DLNA icon by
            // connection state and shows it only while devices are detected. When connected, local
            // playback pauses, the stream is sent to the renderer and Chromecast is then
            // disconnected; otherwise local playback runs unless a Chromecast is still connected.
            connectify.viewModel.dlnaObserver.observe(this@PlayerActivity, { castingOptions ->

                DlnaUtil.isConnected = connectify.dlnaIsConnected()

                isDlnaDetected = castingOptions.devicesDetected
                findViewById<ImageView>(R.id.dlna).changeIconColor(connectify.dlnaIsConnected())
                findViewById<ImageView>(R.id.dlna).visibility(if (castingOptions.devicesDetected) 2 else 1)
                if (connectify.dlnaIsConnected()) {
                    showDlnaController.visibility(if (connectify.dlnaIsConnected()) 2 else 1)
                    playerManager?.player?.playWhenReady = false
                    connectify.beginPlayingMedia(url, channel?.title)
                } else {
                    playerManager?.player?.playWhenReady = !connectify.chromecastIsConnected()
                    showDlnaController.visibility(if (connectify.chromecastIsConnected()) 2 else 1)
                }

                if (connectify.dlnaIsConnected())
                    connectify.chromecastConnectionTermination()
            })
            // With a DLNA device already connected the sliding panel is expanded to show the
            // controller; otherwise the device picker opens.
            playerView.findViewById<ImageView>(R.id.dlna).setOnClickListener {

                dlnaController.showView(2)
                if (DlnaUtil.isConnected) {
                    slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                } else {
                    connectify.showDlnaDevices()
                }
            }
            // Registers three callbacks: play/pause toggles the renderer and keeps
            // DlnaUtil.isPlaying and the button in step; the volume callback forwards the value
            // and stores it in DlnaUtil; the last one ends the DLNA session and resumes local
            // playback.
            dlnaController.initialize(slidingLayout,
                {
                    if (DlnaUtil.isPlaying) {
                        connectify.pause()
                        dlnaController.setPlayPause(false)
                        DlnaUtil.isPlaying = false
                    } else {
                        connectify.play()
                        DlnaUtil.isPlaying = true
                        dlnaController.setPlayPause(true)
                    }
                },
                {
                    connectify.seekVolume(it)
                    DlnaUtil.volume = it / 100
                },
                {
                    connectify.dlnaConnectionTermination()
                    DlnaUtil.isPlaying = false
                    showDlnaController.visibility(1)
                    playerManager?.player?.playWhenReady = true
                })
            // A Chromecast already connected when the screen opens gets the stream at once and
            // local playback is paused.
            if (connectify.chromecastIsConnected()) {
                playerManager?.player?.playWhenReady = false
                showDlnaController.visibility(2)
                connectify.beginPlayingMedia(url, channel?.title)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The immersive flags are applied again on each resume.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding.apply {
            if (!Hawk.get<Boolean>("IS_TV", false)) {
                // The DLNA controller is refilled from DlnaUtil's shared state so it shows changes
                // made while this screen was in the background.
                dlnaController.setVolumeProgress(DlnaUtil.volume)
                dlnaController.setupDlnaData(DlnaUtil.channel)
                dlnaController.setPlayPause(DlnaUtil.isPlaying)
            }
            isMainActivity = false
            if (!Hawk.get<Boolean>("IS_TV", false)) {
                if (connectify.dlnaIsConnected() || connectify.chromecastIsConnected()) {
                    // With a remote device connected, local pause is deferred through wait;
                    // onStart has already run, so the player exists by then.
                    wait(500) {
                        playerManager?.player?.playWhenReady = false
                        showDlnaController.visibility(2)
                    }
                } else {
                    playerManager?.player?.playWhenReady = true
                    showDlnaController.visibility(1)
                }
            } else {
                playerManager?.player?.playWhenReady = true
                showDlnaController.visibility(1)
            }

        }
        if (!Hawk.get<Boolean>("IS_TV", false)) {
            // These observers are registered on each resume and are bound to this activity's
            // lifecycle, so the previous resume's are removed first.
            connectify.viewModel.volumeObserver.removeObservers(this)
            connectify.viewModel.playObserver.removeObservers(this)
            connectify.viewModel.volumeObserver.observe(this, { mVolume ->
                binding.dlnaController.setVolumeProgress(mVolume)
                DlnaUtil.volume = mVolume
            })
            // Each remote play-state event re-applies the immersive flags and refreshes the
            // controller; while DLNA is connected the reported state becomes DlnaUtil.isPlaying
            // and local playback is kept paused.
            connectify.viewModel.playObserver.observe(this, { state ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                binding.apply {
                    dlnaController.setVolumeProgress(DlnaUtil.volume)
                    dlnaController.setupDlnaData(DlnaUtil.channel)
                    dlnaController.setPlayPause(DlnaUtil.isPlaying)
                    if (connectify.dlnaIsConnected()) {
                        DlnaUtil.isPlaying = state
                        playerManager?.player?.playWhenReady = false
                        showDlnaController.visibility(2)
                        dlnaController.setPlayPause(state)
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses tvPlayer, the reference kept by playerSetup, since playerManager may already be
        // null.
        tvPlayer?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        // The view is detached from the player before it is released, and playerManager is then
        // cleared so playerSetup fetches PlayerManager.instance again on the next start.
        binding.playerView.player = null
        playerManager?.releaseAll()
        playerManager = null
    }

    override fun onBackPressed() {
        // On Android 8.0 and 8.1 portrait is requested on every back press, before either branch
        // below runs.
        changeOrientationForAndroidO()
        binding.apply {
            // An expanded sliding panel is collapsed first; only a back press with the panel not
            // expanded leaves the screen.
            if (slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearCategorySections()
        suggestionChannelsAdapter = null
        // Clearing the ping listener stops PingManager from calling back into this destroyed
        // activity.
        PingManager.listener = null
        channel = null
        url = null
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            viewModel.clearCategorySections()
        }
        PingManager.listener = null
        binding.apply {
            dlnaController?.destroyDlnaView()
            unbind()
        }
        // Portrait is requested as the screen goes away.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Builds the player in a fixed order: the player is created, its media source is set from url,
     * and only then is it attached to the view.
     */
    private fun playerSetup() {
        binding.apply {
            findViewById<TextView>(R.id.upperChannelTitle).set(channel?.title)
            playerManager = PlayerManager.instance

            playerManager?.initializePlayer(root.context)

            playerManager?.initializeMediaSource(url)

            playerManager?.player?.let { playerView.player = it }
            tvPlayer = playerManager?.player

            // Both callbacks below re-apply the cast rule, so any attempt to start local playback
            // while a remote device is connected is turned back to paused.
            playerManager?.player?.addListener(object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException?) {
                    super.onPlayerError(error)
                    error?.message?.let { message ->
                        message.toLowerCase().contains("404".toLowerCase())
                        loadingProgress.visibility(1)
                    }
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                    super.onLoadingChanged(isLoading)
                    if (!Hawk.get<Boolean>("IS_TV", false)) {
                        if (connectify.dlnaIsConnected() || connectify.chromecastIsConnected()) {
                            playerManager?.player?.playWhenReady = false
                            showDlnaController.visibility(2)
                        } else {
                            playerManager?.player?.playWhenReady = true
                            showDlnaController.visibility(1)
                        }
                    } else {
                        playerManager?.player?.playWhenReady = true
                        showDlnaController.visibility(1)
                    }
                    loadingProgress.visibility(if (isLoading) 2 else 1)
                }

                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    // Here isLoading is taken from the play flag rather than from buffering.
                    // Example: with a cast device connected playWhenReady is false, so the
                    // progress view gets visibility(2).
                    val isLoading = !playWhenReady
                    if (!Hawk.get<Boolean>("IS_TV", false)) {
                        if (connectify.dlnaIsConnected() || connectify.chromecastIsConnected()) {
                            playerManager?.player?.playWhenReady = false
                            showDlnaController.visibility(2)
                        } else {
                            playerManager?.player?.playWhenReady = true
                            showDlnaController.visibility(1)
                        }
                    } else {
                        playerManager?.player?.playWhenReady = true
                        showDlnaController.visibility(1)
                    }
                    loadingProgress.visibility(if (isLoading) 2 else 1)
                }

            })

            // Applies the same cast rule once right after setup, before any player event arrives.
            if (!Hawk.get<Boolean>("IS_TV", false)) {
                if (connectify.dlnaIsConnected() || connectify.chromecastIsConnected()) {
                    playerManager?.player?.playWhenReady = false
                    showDlnaController.visibility(2)
                } else {
                    playerManager?.player?.playWhenReady = true
                    showDlnaController.visibility(1)
                }
            } else {
                playerManager?.player?.playWhenReady = true
                showDlnaController.visibility(1)
            }
        }
    }

    /**
     * Drags the panel from the container. ACTION_DOWN stores dy = panel y − finger y; for example,
     * panel at 1800 and finger at 1000 give dy 800, so moving the finger to 950 puts the panel at
     * 1750. Moves within 10 px are not drags.
     */
    private fun initializeContainerDragListener() {
        binding.apply {
            findViewById<ConstraintLayout>(R.id.container).setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        dy = findViewById<NestedScrollView>(R.id.nestedScrollView).y - event.rawY
                        initialRawY = event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if ((initialRawY - event.rawY > 10 || (initialRawY - event.rawY) < -10)
                        ) {
                            isMoved = true
                            // The panel is moved only while its new top stays between screenHeight
                            // − 160dp and screenHeight − 24dp; positions outside that band are
                            // ignored.
                            if ((event.rawY + dy) <= root.context.screenHeight() - root.context.dpToPx(
                                    24F
                                ) &&
                                (event.rawY + dy) >= root.context.screenHeight() - root.context.dpToPx(
                                    160F
                                )
                            ) {
                                findViewById<NestedScrollView>(R.id.nestedScrollView).y = event.rawY + dy
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (isMoved) {
                            setupAnimationOnActionUp((event.rawY + dy).toInt())
                        } else {
                            // A tap without a drag hides the controller only while the panel is
                            // lowered.
                            if (!isUp) {
                                playerView.hideController()
                            }
                        }
                        isMoved = false
                    }
                }
                isChannelsAdded
            }
        }
    }

    /**
     * Moves the panel by the signed change in finger Y since the last move event, inside the same
     * band the container listener uses; the first move only records its position, so it moves by
     * 0. The listener returns true, consuming every event it gets.
     */
    private fun initializeNestedDragListener() {
        binding.root.apply {
            findViewById<NestedScrollView>(R.id.nestedScrollView)
                .setOnTouchListener(View.OnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            if (oldMotionY == 0f) {
                                oldMotionY = event.rawY
                            }
                            val updateD =
                                if (event.rawY - oldMotionY >= 0)
                                    abs(event.rawY - oldMotionY)
                                else
                                    event.rawY - oldMotionY
                            if ((findViewById<NestedScrollView>(R.id.nestedScrollView).y + updateD) <= context.screenHeight() - context.dpToPx(
                                    24F
                                ) &&
                                (findViewById<NestedScrollView>(R.id.nestedScrollView).y + updateD) >= context.screenHeight() - context.dpToPx(
                                    160F
                                )
                            ) {
                                findViewById<NestedScrollView>(R.id.nestedScrollView).y =
                                    findViewById<NestedScrollView>(R.id.nestedScrollView).y + updateD
                            }
                            oldMotionY = event.rawY
                        }
                        // On release the snap is decided from the finger's raw Y rather than the
                        // panel's position, and oldMotionY is reset for the next gesture.
                        MotionEvent.ACTION_UP -> {
                            oldMotionY = 0f
                            setupAnimationOnActionUp(event.rawY.toInt())
                            return@OnTouchListener true
                        }
                    }

                    true
                })
        }
    }

    /**
     * Snaps the panel by comparing the release position with screenHeight − 80dp. Example: a 2000
     * px screen at density 2.5 gives 1800. A release at 1850 lowers the panel to 1940, then shows
     * the controls and restores the controller timeout. A release at 1700 hides the controls and
     * raises it to 1600.
     */
    private fun setupAnimationOnActionUp(motion: Int) {
        binding.root.apply {
            if ((context.screenHeight() - context.dpToPx(80)) <= motion || Int.MAX_VALUE <= motion) {
                isUp = false
                findViewById<NestedScrollView>(R.id.nestedScrollView).animate()
                    .y(context.screenHeight().toFloat() - context.dpToPx(24F))
                    .withEndAction {
                        showAll()
                        binding.playerView.setControllerShowTimeoutMs(PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS)
                        binding.playerView.hideController()
                    }
            } else if ((context.screenHeight() - context.dpToPx(80)) > motion && Int.MIN_VALUE <= motion) {
                hideAll()
                isUp = true
                findViewById<NestedScrollView>(R.id.nestedScrollView)
                    .animate()
                    .y(context.screenHeight().toFloat() - context.dpToPx(160F))
                    .withEndAction {
                        // In PlayerView a non-positive timeout keeps the controller visible until
                        // it is hidden, so it stays up while the panel is raised.
                        binding.playerView.setControllerShowTimeoutMs(Int.MIN_VALUE)
                    }
            }
        }
    }

    /**
     * Hides the overlay buttons while the panel is raised; showAll undoes it.
     */
    private fun hideAll() {
        findViewById<MediaRouteButton>(R.id.castButt).visibility(1)
        findViewById<ImageView>(R.id.dlna).visibility(1)
        findViewById<SignalMeterView>(R.id.signalMeter).visibility(1)
        findViewById<FavouriteButtonView>(R.id.favouriteButtonView).visibility(1)
        findViewById<QualityButtonView>(R.id.qualityButton).visibility(1)
    }

    private fun showAll() {
        findViewById<MediaRouteButton>(R.id.castButt).visibility(2)
        // The DLNA icon comes back only if the last DLNA update reported detected devices.
        findViewById<ImageView>(R.id.dlna).visibility(if (isDlnaDetected) 2 else 1)
        findViewById<SignalMeterView>(R.id.signalMeter).visibility(2)
        findViewById<FavouriteButtonView>(R.id.favouriteButtonView).visibility(2)
        findViewById<QualityButtonView>(R.id.qualityButton).visibility(2)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Regaining focus restores the flags captured in onCreate, since dialogs or other windows
        // can change them.
        if (hasFocus) {
            window.decorView.systemUiVisibility = firstState
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun changeOrientationForAndroidO() {
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
