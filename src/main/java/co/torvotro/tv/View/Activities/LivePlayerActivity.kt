/*
 * Plays a channel's live stream beside a live chat, and hands playback to a Chromecast or DLNA
 * device while one is connected. The channel comes from the "CHANNEL" intent extra. onCreate wires
 * the chat, favourite, quality, fullscreen and socket listeners. onStart builds the player through
 * playerSetup and onStop releases it, so a player exists only between those calls. When the Hawk
 * "IS_TV" flag is false, connectify observers decide whether the local player plays or pauses
 * while a cast device plays the same url, and DlnaUtil keeps DLNA state across resumes.
 */
package co.torvotro.tv.View.Activities

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.OrientationEventListener
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.mediarouter.app.MediaRouteButton

import co.torvotro.tv.R
import co.torvotro.tv.Extentions.dpToPx
import co.torvotro.tv.Extentions.requestLandscape
import co.torvotro.tv.Extentions.requestPortrait
import co.torvotro.tv.Extentions.wait
import co.torvotro.tv.Extentions.changeIconColor
import co.torvotro.tv.Extentions.hideKeyboard
import co.torvotro.tv.Extentions.scaleDown
import co.torvotro.tv.Extentions.scaleUp
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.setup
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.Networking.SocketIoFactory
import co.torvotro.tv.TVBox
import co.torvotro.tv.TvPlayer.PlayerManager
import co.torvotro.tv.Utilities.DlnaUtil
import co.torvotro.tv.Utilities.Keyboard.KeyboardHeightObserver
import co.torvotro.tv.Utilities.Keyboard.KeyboardHeightProvider
import co.torvotro.tv.Utilities.PingManager
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.View.Adapters.LiveChatAdapter
import co.torvotro.tv.customViews.FavouriteButtonView
import co.torvotro.tv.customViews.QualityButtonView
import co.torvotro.tv.databinding.ActivityLivePlayerBinding

import com.connectsdk.Connectify.models.CastingOptions
import com.orhanobut.hawk.Hawk
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * Set as the keyboard height observer in onResume and cleared in onPause, so
 * onKeyboardHeightChanged only has an effect while the activity is resumed.
 */
class LivePlayerActivity : BaseActivity(), KeyboardHeightObserver {

	/**
	 * Lazy, so the first read of binding in onCreate is what calls setContentView and inflates the
	 * layout.
	 */
	private val binding: ActivityLivePlayerBinding by lazy {
		DataBindingUtil.setContentView<ActivityLivePlayerBinding>(this, R.layout.activity_live_player)
	}
	var liveChatAdapter: LiveChatAdapter? = null
	var playerManager: PlayerManager? = null
	var userName: String? = null
	val channel: Channel? by lazy {
		intent.getParcelableExtra<Channel>("CHANNEL")
	}
	var userId: String? = null
	val socketIoFactory: SocketIoFactory? by lazy {
		(application as TVBox).socketIoFactory
	}
	/**
	 * Orientation the content was asked to take; the fullscreen button and a back press from
	 * landscape both set it before requesting the orientation.
	 */
	var deviceContentOrientation: Int = Configuration.ORIENTATION_PORTRAIT
	var devicePhysicalOrientation = Configuration.ORIENTATION_PORTRAIT
	var isNoConnection = false
	private var isDlnaDetected = false
	private var orientationEventListener: OrientationEventListener? = null
	private var screenWidth: Int = 0
	private var hasKeyboardOpened = false
	/**
	 * System UI visibility flags saved in onCreate and written back whenever the screen returns to
	 * portrait or regains focus in portrait.
	 */
	private var firstState: Int = 0
	private var keyboardHeightProvider: KeyboardHeightProvider? = null
	private var keyboardOldValue = 0
	/**
	 * Guard for textBarAnimation so the send button is scaled up only once while the text stays
	 * non-blank.
	 */
	private var isAnimated = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Read before binding is first touched, so the saved flags are the window's flags from
		// before the layout was set.
		firstState = window.decorView.systemUiVisibility

		binding.apply {

			liveChatAdapter = LiveChatAdapter()
			userId = Hawk.get("UNIQUE_DEVICE_ID")
			keyboardHeightProvider = KeyboardHeightProvider(this@LivePlayerActivity)
			// Posted rather than called directly, so the provider starts only after the
			// container's queued runnable runs, once the view is attached.
			mainContainer.post { keyboardHeightProvider?.start() }
			// url is the binding variable the player and cast calls read; it starts on the HD
			// stream and the quality button replaces it.
			url = channel?.streams?.hd

			// DlnaUtil.channel is read back in onResume to fill the DLNA controller, so it is kept
			// only when casting is possible.
			if (!Hawk.get("IS_TV", false)) {
				DlnaUtil.channel = channel
			}

			inputChatText.addTextChangedListener(SearchTextWatcher(this@LivePlayerActivity))

			rvChat.setup(this@LivePlayerActivity, liveChatAdapter)

			send.setOnClickListener(ChatSendClickListener(this, this@LivePlayerActivity))

			logout.setOnClickListener(LeaveRoomClickListener(this, this@LivePlayerActivity))

			// setChannel runs before checkChannelStatus and onClick, so both later calls see this
			// channel.
			findViewById<FavouriteButtonView>(R.id.favouriteButtonView).setChannel(channel)
			findViewById<FavouriteButtonView>(R.id.favouriteButtonView).checkChannelStatus()
			findViewById<FavouriteButtonView>(R.id.favouriteButtonView).onClick()

			messageDialog.onPositiveClickListener(JoinLeaveChatAction(this, this@LivePlayerActivity))

			findViewById<TextView>(R.id.channelTitle).set(channel?.title)

			findViewById<ImageView>(R.id.backNavigation).setOnClickListener(object : View.OnClickListener {
				override fun onClick(view: View?) {
					onBackPressed()
				}
			})
			// Listeners go on the application-wide socket factory; onDestroy calls destroyListener
			// and leaves the room if Tools.isUserJoined is set.
			socketIoFactory?.apply {
				socket?.on("userJoined", SocketJoinListener(this, binding, this@LivePlayerActivity))
				socket?.on("userLeft", SocketLeftListener(this, binding, this@LivePlayerActivity))
				socket?.on("getMessage", SocketMessageListener(this, this@LivePlayerActivity))
			}

			// The width is read once here and reused by onConfigurationChanged to restore the
			// portrait size, with the height fixed at 250dp.
			val displaymetrics = DisplayMetrics()
			windowManager.defaultDisplay.getMetrics(displaymetrics)
			screenWidth = displaymetrics.widthPixels

			playerView.layoutParams.apply {
				height = (root.context).dpToPx(250)
			}
			playerView.layoutParams.width = screenWidth


			// PingManager.listener is a shared static slot, so onDestroy sets it back to null.
			PingManager.listener = SignalStrengthHandler(this, this@LivePlayerActivity)

			playerView.setControllerVisibilityListener(PlayerVisibilityListener(this))

			// The quality button switches between the HD and SD streams, on the cast device while
			// one is connected.
			playerView.findViewById<QualityButtonView>(R.id.qualityButton).apply {
				// The SD choice is offered only when the channel has a non-blank sd url.
				isSdEnabled = !channel?.streams?.sd.isNullOrBlank()
				onClickListener { quality ->
					url = if (quality == "HD") channel?.streams?.hd else channel?.streams?.sd
					// Example: choosing "SD" with no cast device connected sets url to the sd
					// stream and reloads only the local player; with DLNA or Chromecast connected
					// and "IS_TV" false, the cast device gets the new url instead.
					if (!Hawk.get("IS_TV", false) && (connectify.dlnaIsConnected() || connectify.chromecastIsConnected()))
						connectify.beginPlayingMedia(url, channel?.title)
					else playerManager?.initializeMediaSource(url)
				}
			}

			playerView.findViewById<ImageView>(R.id.fullScreen).setOnClickListener(object : View.OnClickListener {
				override fun onClick(view: View?) {
					// The toggle follows the current configuration, not deviceContentOrientation,
					// so landscape always goes to portrait and any other orientation goes to
					// landscape.
					if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
						deviceContentOrientation = Configuration.ORIENTATION_PORTRAIT
						requestPortrait()
					} else {
						deviceContentOrientation = Configuration.ORIENTATION_LANDSCAPE
						requestLandscape()
					}
				}
			})
			orientationEventListener = DeviceOrientationListener(this, root.context, this@LivePlayerActivity)

			// On TV, connectify is never set up here; later connectify checks in onResume and
			// playerSetup test "IS_TV" first, so on TV they short-circuit before calling
			// connectify.
			if (!Hawk.get("IS_TV", false)) {
				doConnectifyStuff()
			} else {
				playerView.findViewById<MediaRouteButton>(R.id.castButt).visibility(0)
			}
		}
	}

	/**
	 * Sets up casting: creates connectify, binds the cast button, and registers observers that
	 * move playback between the local player and a Chromecast or DLNA device.
	 */
	fun doConnectifyStuff() {
		binding.apply {

			connectify.create(this@LivePlayerActivity, true)
			connectify.initChromecastIcon(playerView.findViewById<MediaRouteButton>(R.id.castButt))

			connectify.viewModel.chromecastObserver.observe(this@LivePlayerActivity, ChromecastStateObserver(this, this@LivePlayerActivity))

			// On each DLNA state change, DlnaUtil and the dlna icon are updated first, then the
			// code picks who plays.
			connectify.viewModel.dlnaObserver.observe(this@LivePlayerActivity, Observer<CastingOptions> {
				DlnaUtil.isConnected = connectify.dlnaIsConnected()
				isDlnaDetected = it.devicesDetected
				findViewById<ImageView>(R.id.dlna).changeIconColor(connectify.dlnaIsConnected())

				findViewById<ImageView>(R.id.dlna).visibility(if (it.devicesDetected) 2 else 1)

				if (connectify.dlnaIsConnected()) {
					showDlnaController.visibility(if (!connectify.dlnaIsConnected()) 1 else 2)
					playerManager?.player?.playWhenReady = false
					connectify.beginPlayingMedia(url, channel?.title)
				} else {
					// With DLNA off, the local player plays only if no Chromecast is connected
					// either, since a Chromecast session also keeps it paused.
					playerManager?.player?.playWhenReady = !connectify.chromecastIsConnected()
					showDlnaController.visibility(if (!connectify.chromecastIsConnected()) 1 else 2)
				}

				// disconnect current chrome-cast session (if exists)
				if (connectify.dlnaIsConnected()) {
					connectify.chromecastConnectionTermination()
				}
			})
			// DLNA

			playerView.findViewById<ImageView>(R.id.dlna).setOnClickListener(DlnaPanelClickListener(this, this@LivePlayerActivity))

			// The second lambda forwards the controller's volume to the device and stores it in
			// DlnaUtil divided by 100.
			dlnaController.initialize(slidingLayout, DlnaPlayPauseToggle(this, this@LivePlayerActivity),
				{
					connectify.seekVolume(it)
					DlnaUtil.volume = it / 100
				},
				DlnaDisconnectAction(this, this@LivePlayerActivity))

			// Covers a Chromecast session that is already connected when this activity opens: the
			// local player pauses and the device gets the current url.
			if (connectify.chromecastIsConnected()){
				playerManager?.player?.playWhenReady = false
				showDlnaController.visibility(2)
				connectify.beginPlayingMedia(url, channel?.title)
			}

		}
	}

	/**
	 * The player is rebuilt on every start because onStop releases it; the app-level notification
	 * listener closes this screen.
	 */
	override fun onStart() {
		super.onStart()
		playerSetup()
		(application as TVBox).notificationListener = {
			finish()
		}
	}

	override fun onResume() {
		super.onResume()
		orientationEventListener?.enable()
		keyboardHeightProvider?.setKeyboardHeightObserver(this)
		if (!Hawk.get("IS_TV", false)) {
			// Refills the DLNA controller from DlnaUtil, which the observers and controller
			// callbacks kept up to date.
			binding.dlnaController.setVolumeProgress(DlnaUtil.volume)
			binding.dlnaController.setupDlnaData(DlnaUtil.channel)
			binding.dlnaController.setPlayPause(DlnaUtil.isPlaying)
		}
		isMainActivity = false

		// With no cast device connected, or on TV, the local player plays at once; otherwise
		// pausing it is passed to wait(500) with the delay 500.
		if (Hawk.get("IS_TV", false) || (!connectify.dlnaIsConnected() && !connectify.chromecastIsConnected()) ) {
			playerManager?.player?.playWhenReady = true
			binding.showDlnaController.visibility(1)
		} else {
			wait(500) {
				playerManager?.player?.playWhenReady = false
				binding.showDlnaController.visibility(2)
			}
		}

		if (Hawk.get("IS_TV", false)) {
			return
		}

		// These observers are registered on every onResume, so the previous resume's are removed
		// first.
		connectify.viewModel.volumeObserver.removeObservers(this)
		connectify.viewModel.playObserver.removeObservers(this)
		// Volume updates from the cast device are mirrored into the controller and into DlnaUtil
		// without scaling.
		connectify.viewModel.volumeObserver.observe(this, Observer<Float> {
			binding.dlnaController.setVolumeProgress(it)
			DlnaUtil.volume = it
		})

		// Play or pause updates act only while DLNA is connected; they keep the local player
		// paused and mirror the state into DlnaUtil and the controller.
		connectify.viewModel.playObserver.observe(this, Observer<Boolean> {
			if (connectify.dlnaIsConnected()) {
				DlnaUtil.isPlaying = it
				playerManager?.player?.playWhenReady = false
				binding.showDlnaController.visibility(2)
				binding.dlnaController.setPlayPause(it)
			}
		})
	}

	override fun onPause() {
		super.onPause()
		// Detaches the keyboard observer; onResume attaches it again.
		keyboardHeightProvider?.setKeyboardHeightObserver(null)

	}

	/**
	 * Builds the player for the current url and attaches it to the view. It must run after
	 * onCreate has set url, and it pauses the local player when a cast device is connected on a
	 * non-TV build.
	 */
	private fun playerSetup() {
		binding.apply {

			findViewById<TextView>(R.id.upperChannelTitle).set(channel?.title)

			// PlayerManager.instance is shared; initializePlayer is called before
			// initializeMediaSource so the source has a player to load into.
			playerManager = PlayerManager.instance
			playerManager?.initializePlayer(root.context)

			playerManager?.initializeMediaSource(url)
			playerManager?.player?.let {
				playerView.player = it
			}

			playerManager?.player?.addListener(PlayerStateListener(this, binding))

			if (Hawk.get("IS_TV", false) || (!connectify.chromecastIsConnected() && !connectify.dlnaIsConnected())) {
				playerManager?.player?.playWhenReady = true
				binding.showDlnaController.visibility(1)
			} else {
				playerManager?.player?.playWhenReady = false
				binding.showDlnaController.visibility(2)
			}
		}
	}

	override fun onStop() {
		super.onStop()

		binding.bottomContainer?.hideKeyboard()

		// Releasing here, and clearing the view's player reference, pairs with playerSetup in
		// onStart.
		playerManager?.releaseAll()
		playerManager = null
		binding.playerView?.player = null

		if (orientationEventListener !== null)
			orientationEventListener?.disable()
	}

	override fun onDestroy() {
		super.onDestroy()

		playerManager?.releaseAll()
		playerManager = null
		binding.playerView?.player = null

		// The room is left only if Tools.isUserJoined is set; the flag is then cleared in every
		// case.
		if (Tools.isUserJoined) {
			socketIoFactory?.leaveRoom(channel?.id, userName)
		}
		Tools.isUserJoined = false
		keyboardHeightProvider?.close()
		socketIoFactory?.destroyListener()

		liveChatAdapter?.clearItems()
		liveChatAdapter = null
		userId = null
		orientationEventListener?.disable()
		orientationEventListener = null
		PingManager.listener = null

		if (!Hawk.get("IS_TV", false)) {
			binding.dlnaController?.destroyDlnaView()
		}

		binding.unbind()
	}

	/**
	 * Back handling goes in order: collapse an expanded panel, else hide the keyboard, else hide a
	 * visible message dialog, else return from landscape to portrait, and only then finish.
	 */
	override fun onBackPressed() {
		binding.apply {
			if (slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
				slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
			} else if (keyboardOldValue > 0) {
				mainContainer.hideKeyboard()
			} else {
				if (messageDialog.isVisible) {
					messageDialog.hide()
				} else {
					if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
						deviceContentOrientation = Configuration.ORIENTATION_PORTRAIT
						requestPortrait()
					} else {
						finish()
					}
				}
			}
		}
	}

	/**
	 * In portrait, a positive height animates the player from 250dp to 200dp and scrolls the chat
	 * to its last item; a zero height after the keyboard has opened animates it back to 250dp.
	 */
	override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
		binding.run {
			// In landscape, the chat list and input bar get visibility code 1 and the player view
			// is given match_parent params on every callback.
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				rvChat.visibility(1)
				textContainer.visibility(1)
				playerView.layoutParams = ConstraintLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
			}

			if (height > 0) {
				hasKeyboardOpened = true
			}

			// hasKeyboardOpened becomes true on the first positive keyboard height and then stays
			// true, so the resize animation never runs for a zero height reported before the
			// keyboard first opened.
			if (hasKeyboardOpened) {
				if (height > 0) {
					if (orientation == Configuration.ORIENTATION_PORTRAIT) {
						changePlayerViewHeight(root.context.dpToPx(250), root.context.dpToPx(200))
					}
					liveChatAdapter?.itemCount?.let { rvChat.scrollToPosition(it - 1) }
				} else {
					if (orientation == Configuration.ORIENTATION_PORTRAIT)
						changePlayerViewHeight(root.context.dpToPx(200), root.context.dpToPx(250))
				}
			}
		}
	}

	/**
	 * The keyboard is hidden on every change. Portrait restores the saved flags, the chat views
	 * and the 250dp by screenWidth size, while landscape switches to the exit icon and immersive
	 * sticky fullscreen.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)

		binding.apply {
			if (!Hawk.get("IS_TV", false)) {
				binding.dlnaController.showView(newConfig.orientation)
			}
			mainContainer.hideKeyboard()
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				this@LivePlayerActivity.window.decorView.systemUiVisibility = firstState

				rvChat.visibility(2)
				textContainer.visibility(2)
				playerView.layoutParams.apply {
					height = (root.context).dpToPx(250)
				}
				playerView.layoutParams.width = screenWidth
				playerView.findViewById<ImageView>(R.id.fullScreen).setImageResource(R.drawable.exo_controls_fullscreen_enter)
			} else {
				playerView.findViewById<ImageView>(R.id.fullScreen).setImageResource(R.drawable.exo_controls_fullscreen_exit)
				window.decorView.systemUiVisibility =
					(View.SYSTEM_UI_FLAG_IMMERSIVE
							or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
							or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
							or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
			}
		}
	}

	/**
	 * Animates the player height from oldHeight to newHeight over 300 ms;
	 * PlayerHeightUpdateListener applies each value to the view.
	 */
	private fun changePlayerViewHeight(oldHeight: Int, newHeight: Int) {
		val playerView = binding.playerView
		val anim = ValueAnimator.ofInt(oldHeight, newHeight)
		anim.addUpdateListener(PlayerHeightUpdateListener(playerView))
		anim.duration = 300
		anim.start()
	}

	/**
	 * Wrapped in runOnUiThread, so callers need not be on the main thread. Example: typing "a"
	 * then "ab" scales the send button up once, and clearing the text scales it down and resets
	 * the guard.
	 */
	fun textBarAnimation(text: String?) {
		runOnUiThread {
			val send = binding.send
			// isAnimated holds while the text stays non-blank, so scaleUp runs once per non-blank
			// stretch and the guard resets when the text is cleared.
			if (!text.isNullOrBlank() && !isAnimated) {
				send.visibility(2)
				send.scaleUp()
				isAnimated = true
			} else if (text.isNullOrBlank()) {
				send.visibility(1)
				send.scaleDown()
				isAnimated = false
			}
		}
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		if (hasFocus && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
			// Each time focus returns in portrait, the starting flags are restored; landscape keeps
			// the immersive mode set in onConfigurationChanged.
			this@LivePlayerActivity.window.decorView.systemUiVisibility = firstState
		}
	}
}
