/*
 * Shows each match Data as a card row with both team logos and names, the stadium, a result text
 * from Tools.getResult and a two-color background gradient. onCreateViewHolder creates every row
 * from one layout, and the inner ViewHolder's bindData fills it. The colors and gradientDrawable
 * fields are shared by every holder and rewritten on each bind. A tap pushes the match details
 * screen through the optional fragment's navigation.
 */
package co.torvotro.tv.View.Adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Extentions.toMatchX
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.R
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.View.Fragments.BaseFragment
import co.torvotro.tv.View.Fragments.MatchDetailsFragment
import co.torvotro.tv.databinding.ItemHotSchedulesBinding

class HotSchedulesAdapter(val baseFragment: BaseFragment?) :
    BaseAdapter<Data, HotSchedulesAdapter.ViewHolder>() {
    /**
     * Scratch state for the most recently bound row's gradient: each bind with two colors replaces
     * both fields, while the drawable already set on an earlier row stays on that row.
     */
    var colors: IntArray? = null
    var gradientDrawable: GradientDrawable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_hot_schedules))
    }

    inner class ViewHolder(private val binding: ItemHotSchedulesBinding) :
        BaseViewHolder<Data>(binding.root) {
        override fun bindData(data: Data?) {
            data?.let { data ->
                binding.team1Logo.loadFromUrl(binding.root.context, data.team1?.logo,
                    R.drawable.tv_place_holder)
                binding.team2Logo.loadFromUrl(binding.root.context, data.team2?.logo,
                    R.drawable.tv_place_holder)
                binding.team1Name.set(binding.language(data.team1?.nameEn, data.team1?.name))
                binding.team2Name.set(binding.language(data.team2?.nameEn, data.team2?.name))
                // Falls back to the local stadium name when the English one is blank
                binding.arena.set(binding.language(
                    if (!data.stadium?.nameEn.isNullOrBlank()) data.stadium?.nameEn else data.stadium?.name,
                    data.stadium?.name))
                binding.container.setOnClickListener {
                    // If baseFragment or its fragmentNavigation is null, the tap does nothing;
                    // otherwise toMatchX converts the match and passes it as a parcelable under
                    // the key MATCH.
                    baseFragment?.fragmentNavigation?.pushFragment(MatchDetailsFragment.instance.apply {
                        arguments = Bundle().apply {
                            this.putParcelable("MATCH", data.toMatchX())
                        }
                    })
                }
                // The first value of the result pair is the text. When the second is true, the
                // text is set to 34sp, else back to the layout's 22sp for a recycled row.
                binding.result.set(Tools.getResult(data.score1, data.score2, data.kickOff).first)
                // getResult is called again with the same scores and kick-off time, this time to
                // read the size flag.
                if(Tools.getResult(data.score1, data.score2, data.kickOff).second){
                    binding.result.textSize = 34f
                } else binding.result.textSize = 22f
                // Both colors must be non-blank, and Color.parseColor throws
                // IllegalArgumentException on text it cannot parse; otherwise the background is
                // cleared so a recycled row drops an earlier gradient.
                if (!data.color1.isNullOrBlank() && !data.color2.isNullOrBlank()) {
                    colors = intArrayOf(
                        Color.parseColor(data.color1),
                        Color.parseColor(data.color2))
                    gradientDrawable =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    // Alpha runs from 0 to 255, so 178 draws the gradient at about 70% opacity.
                    gradientDrawable?.alpha = 178
                    binding.containerLayout.background = gradientDrawable
                } else binding.containerLayout.background = null
            }
        }
    }
}
