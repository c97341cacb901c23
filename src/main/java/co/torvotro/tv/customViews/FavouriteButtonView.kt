/*
 * Renders a favourite toggle for one channel, backed by a list of channels stored in Hawk under
 * FAVOURITE_CHANNELS and matched by id. setChannel must come first; checkChannelStatus then sets
 * the icons from the stored list, and onClick installs the listener that toggles the channel in
 * that list and writes it back. Nothing happens when no channel is set or the key has never been
 * stored.
 */
package co.torvotro.tv.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.torvotro.tv.Extentions.scaleDown
import co.torvotro.tv.Extentions.scaleUp
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.R
import com.orhanobut.hawk.Hawk
import java.util.ArrayList

class FavouriteButtonView(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    private val bookmark: ImageView
    private val favouriteStar: ImageView
    private val favouriteContainer: ConstraintLayout
    private var channel: Channel? = null
    init {
        View.inflate(context, R.layout.custom_favourite_button, this)
        bookmark = findViewById(R.id.favouriteBookmark)
        favouriteStar = findViewById(R.id.favouriteStar)
        favouriteContainer = findViewById(R.id.favouriteContainer)
    }

    fun setChannel(channel: Channel?){
        this.channel = channel
    }

    /**
     * A channel counts as favourite when any stored channel has the same id; an empty list or no
     * match plays the unclicked animation, and a null list does nothing.
     */
    fun checkChannelStatus() {
        this.channel?.let {
            if (Hawk.contains("FAVOURITE_CHANNELS")) {
                val favouriteList: ArrayList<Channel>? = Hawk.get("FAVOURITE_CHANNELS")
                favouriteList?.let {fav->
                    val isNotFavourite = fav.isEmpty() || fav.none { favChannel -> channel?.id == favChannel.id }
                    if (!isNotFavourite){
                        clickedAnimation()
                    } else {
                        unClickedAnimation()
                    }
                }
            }
        }
    }

    /**
     * Must be called once to make the container clickable. Example: with stored ids [1, 2],
     * channel 2 removes that entry, saves [1] and plays the unclicked animation; channel 3 appends
     * and saves [1, 2, 3].
     */
    fun onClick(){
        favouriteContainer.setOnClickListener {
            channel?.let {
                if (Hawk.contains("FAVOURITE_CHANNELS")) {
                    val favouriteList: ArrayList<Channel>? = Hawk.get("FAVOURITE_CHANNELS")
                    favouriteList?.let { fav ->
                        val isNotFavourite = fav.isEmpty() || fav.none { favChannel -> channel?.id == favChannel.id }
                        if (!isNotFavourite){
                            // This branch is reached only when an id match exists, so find returns
                            // an entry; only the first matching entry is removed.
                            fav.removeAt(fav.indexOf(fav.find { favChannel -> channel?.id == favChannel.id }))
                            unClickedAnimation()
                        } else {
                            fav.add(it)
                            clickedAnimation()
                        }
                        Hawk.put("FAVOURITE_CHANNELS",fav)
                    }
                }
            }
        }
    }
    /**
     * The bookmark grows while the star shrinks to 0.6 scale, both over 300 ms; unClickedAnimation
     * reverses the pair.
     */
    private fun clickedAnimation(){
        bookmark.scaleUp(duration = 300)
        favouriteStar.scaleDown(0.6f,0.6f,300)
    }

    private fun unClickedAnimation(){
        bookmark.scaleDown(duration = 300)
        favouriteStar.scaleUp(duration = 300)
    }
}
