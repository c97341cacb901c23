/*
 * Shows a day's matches, each with both team names, both logos and a result line, and opens match
 * details through the given fragment's navigation when tapped. Tools.getResult takes the two
 * scores and the kick-off value and returns a Pair holding the result text and a flag that selects
 * the text size.
 */
package co.torvotro.tv.View.Adapters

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
import co.torvotro.tv.databinding.ItemDailyMatchesBinding

/**
 * baseFragment may be null, and then tapping a row does nothing.
 */
class DailySchedulesAdapter(private val baseFragment: BaseFragment?) :
    BaseAdapter<Data, DailySchedulesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_daily_matches))
    }

    inner class ViewHolder(private val binding: ItemDailyMatchesBinding) :
        BaseViewHolder<Data>(binding.root) {

        override fun bindData(data: Data?) {

            binding.apply {

                if (data != null) {

                    // Each name comes from language given the English and the default name; a null
                    // team passes null for both.
                    team1Name.set(binding.language(data.team1?.nameEn, data.team1?.name))
                    team2Name.set(binding.language(data.team2?.nameEn, data.team2?.name))

                    team1Logo.loadFromUrl(root.context, data.team1?.logo, R.drawable.tv_place_holder3)
                    team2Logo.loadFromUrl(root.context, data.team2?.logo, R.drawable.tv_place_holder3)

                    // Only the first element of the Pair is shown here; the second is read by the
                    // size check below.
                    result.set(Tools.getResult(data.score1, data.score2, data.kickOff).first)

                    // The size is raised to 20 here, and set back to the layout's 18 for an item
                    // whose flag is false, as a recycled row may hold the large size.
                    if (Tools.getResult(data.score1, data.score2, data.kickOff).second)
                        result.textSize = 20F
                    else result.textSize = 18F

                    container.setOnClickListener {

                        baseFragment?.let { frag ->

                            val fragment = MatchDetailsFragment.instance.apply {
                                // The match is converted by toMatchX and stored under the "MATCH"
                                // key in the arguments set on MatchDetailsFragment.instance before
                                // it is pushed.
                                arguments = Bundle().apply { putParcelable("MATCH", data.toMatchX()) }
                            }

                            frag.fragmentNavigation.pushFragment(fragment)
                        }
                    }

                }
            }
        }
    }
}
