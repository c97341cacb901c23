/*
 * Shows a remote-control panel for a DLNA session inside a sliding-up panel. It holds two parallel
 * sets of controls, one in each of two containers that showView switches between by orientation.
 * After inflation, setupDlnaData fills both title and cover views from a Channel, and initialize
 * wires both sets to the caller's playback, volume and disconnect callbacks and to the sliding
 * layout. setPlayPause and setVolumeProgress push the remote player's state back into both sets.
 * Disconnecting goes through a confirmation popup that locks panel touch until it is answered, and
 * destroyDlnaView drops every view reference.
 */
package co.torvotro.tv.customViews

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.toast
import co.torvotro.tv.Extentions.visibility
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.DlnaUtil
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class DlnaView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    /**
     * Unsuffixed fields and their 2-suffixed twins are parallel controls; every setter and
     * listener here updates both, so changing only one set would leave the other orientation
     * showing stale state.
     */
    private var playPause: ImageView? = null
    private var volumeUp: ImageView? = null
    private var volumeBar: SeekBar? = null
    private var disconnect: TextView? = null
    private var dropArrow: ImageView? = null
    private var title: TextView? = null
    private var cover: ImageView? = null
    private var volumeText: TextView? = null
    private var volumeMax: TextView? = null
    private var playPause2: ImageView? = null
    private var volumeUp2: ImageView? = null
    private var volumeBar2: SeekBar? = null
    private var disconnect2: TextView? = null
    private var dropArrow2: ImageView? = null
    private var title2: TextView? = null
    private var cover2: ImageView? = null
    private var volumeText2: TextView? = null
    private var volumeMax2: TextView? = null
    private var landScapeContainer: ConstraintLayout? = null
    private var portraitContainer: ConstraintLayout? = null
    private var popupDialog: ScaledPopupDialogView? = null

    init {
        // Inflates into this FrameLayout so the lookups below find its children; an id missing
        // from the layout leaves its field null, and every later use goes through a safe call.
        View.inflate(context, R.layout.custom_dlna_controller, this)
        playPause = findViewById(R.id.playPause)
        volumeUp = findViewById(R.id.volumeUp)
        volumeBar = findViewById(R.id.volumeBar)
        disconnect = findViewById(R.id.disconnect)
        dropArrow = findViewById(R.id.dropArrow)
        title = findViewById(R.id.title)
        cover = findViewById(R.id.cover)
        volumeText = findViewById(R.id.volumeText)
        volumeMax = findViewById(R.id.volumeMax)
        playPause2 = findViewById(R.id.playPause2)
        volumeUp2 = findViewById(R.id.volumeUp2)
        volumeBar2 = findViewById(R.id.volumeBar2)
        disconnect2 = findViewById(R.id.disconnect2)
        dropArrow2 = findViewById(R.id.dropArrow2)
        title2 = findViewById(R.id.title2)
        cover2 = findViewById(R.id.cover2)
        volumeText2 = findViewById(R.id.volumeText2)
        volumeMax2 = findViewById(R.id.volumeMax2)
        landScapeContainer = findViewById(R.id.landScapeContainer)
        portraitContainer = findViewById(R.id.portraitContainer)
        popupDialog = findViewById(R.id.disconnectDialog)
    }

    /**
     * Both title views and both covers get the same values; a null channel passes a null title and
     * image on, and tv_place_holder2 is handed to loadFromUrl along with the image.
     */
    fun setupDlnaData(channel: Channel?){
        title?.set(channel?.title)
        cover?.loadFromUrl(context,channel?.image,R.drawable.tv_place_holder2)
        title2?.set(channel?.title)
        cover2?.loadFromUrl(context,channel?.image,R.drawable.tv_place_holder2)
    }

    /**
     * Wires both control sets to the same callbacks: status toggles playback, volume receives the
     * seek bar value 0 to 100, and onDisconnect is invoked on confirmed disconnect.
     */
    fun initialize(slidingLayout: SlidingUpPanelLayout, status: () -> Unit, volume: (Float) -> Unit, onDisconnect: () -> Unit) {

        playPause?.setOnClickListener {
            status.invoke()
        }

        playPause2?.setOnClickListener {
            status.invoke()
        }

        disconnect?.setOnClickListener {
            // Panel touch is turned off while the confirmation popup is up; both popup answers
            // below turn it back on, so a dismissal that reaches neither listener would leave the
            // panel locked.
            slidingLayout.isTouchEnabled = false
            popupDialog?.dialogSetup(resources.getString(R.string.disconnect),"Are you sure you want to disconnect the DLNA",resources.getString(R.string.disconnect))
        }

        disconnect2?.setOnClickListener {
            slidingLayout.isTouchEnabled = false
            popupDialog?.dialogSetup(resources.getString(R.string.disconnect),"Are you sure you want to disconnect the DLNA",resources.getString(R.string.disconnect))
        }

        // On confirm, the caller's onDisconnect runs first, then the shared DlnaUtil.isConnected
        // flag is cleared, touch is restored, a toast is shown and the panel collapses.
        popupDialog?.onPositiveClickListener {
            onDisconnect.invoke()
            DlnaUtil.isConnected = false
            slidingLayout.isTouchEnabled = true
            context.toast("DLNA disconnected")
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        popupDialog?.onNegativeClickListener {
            slidingLayout.isTouchEnabled = true
        }

        dropArrow?.setOnClickListener {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        dropArrow2?.setOnClickListener {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        // onProgressChanged also fires for programmatic changes such as setVolumeProgress; the
        // fromUser check keeps those from being sent back to the volume callback, while the
        // percent label still updates.
        volumeBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, barProgress: Int, fromUser: Boolean) {
                volumeText?.set("$barProgress%")
                if (fromUser){
                    volume.invoke(barProgress.toFloat())
                }
            }

            // Drag start and drag end give the label pair opposite visibility codes, so the labels
            // change state only for the duration of a touch.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                volumeText?.visibility(2)
                volumeMax?.visibility(2)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                volumeText?.visibility(1)
                volumeMax?.visibility(1)
            }
        })

        // Same behaviour for the second control set; both bars report into the one volume
        // callback.
        volumeBar2?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, barProgress: Int, fromUser: Boolean) {
                volumeText2?.set("$barProgress%")
                if (fromUser){
                    volume.invoke(barProgress.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                volumeText2?.visibility(2)
                volumeMax2?.visibility(2)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                volumeText2?.visibility(1)
                volumeMax2?.visibility(1)
            }
        })

        // Arrow rotation follows the slide offset: collapsed at 0 gives 0 degrees, halfway at 0.5
        // gives 90, and fully expanded at 1 gives 180.
        slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener{
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                dropArrow?.rotation = 180*slideOffset
                dropArrow2?.rotation = 180*slideOffset
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {

            }

        })
    }

    /**
     * Both play/pause buttons always show the same icon; true shows the pause icon and false the
     * play icon.
     */
    fun setPlayPause(isPlaying: Boolean){
        if (isPlaying){
            playPause?.setImageResource(R.drawable.cast_ic_expanded_controller_pause)
            playPause2?.setImageResource(R.drawable.cast_ic_expanded_controller_pause)
        } else {
            playPause?.setImageResource(R.drawable.cast_ic_expanded_controller_play)
            playPause2?.setImageResource(R.drawable.cast_ic_expanded_controller_play)
        }
    }

    /**
     * Expects a 0 to 1 fraction that is multiplied by 100 and truncated, so 0.456 becomes 45;
     * progress set here is not echoed to the volume callback.
     */
    fun setVolumeProgress(progress: Float){
        volumeBar?.progress =  (progress*100).toInt()
        volumeBar2?.progress = (progress*100).toInt()
    }

    /**
     * Only ORIENTATION_PORTRAIT takes the first branch; landscape, square and undefined all take
     * the else branch, and in each branch the two containers get opposite visibility codes.
     */
    fun showView(newConfig: Int){
        if (newConfig == Configuration.ORIENTATION_PORTRAIT){
            landScapeContainer?.visibility(1)
            portraitContainer?.visibility(2)
        } else {
            landScapeContainer?.visibility(2)
            portraitContainer?.visibility(1)
        }
    }

    /**
     * Clears every view reference, after which every method here does nothing through its safe
     * calls; already registered listeners read these fields when they run, so they go quiet as
     * well.
     */
    fun destroyDlnaView(){
        playPause = null
        volumeUp = null
        volumeBar = null
        disconnect = null
        dropArrow = null
        title = null
        cover = null
        volumeText = null
        volumeMax = null
        playPause2 = null
        volumeUp2 = null
        volumeBar2 = null
        disconnect2 = null
        dropArrow2 = null
        title2 = null
        cover2 = null
        volumeText2 = null
        volumeMax2 = null
        popupDialog = null
        portraitContainer = null
        landScapeContainer = null
    }
}
