/*
 * Binds each League to a card that shows its title, logo cover and flag image, and hands the
 * tapped League to the click callback given to the constructor. Every row uses one layout, so all
 * rows get the same ViewHolder type.
 */
package co.torvotro.tv.View.Adapters

import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.language
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.League
import co.torvotro.tv.R
import co.torvotro.tv.databinding.ItemLeaguesBinding

class LeaguesAdapter(
    val click: (League) -> Unit) :
    BaseAdapter<League, LeaguesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_leagues))
    }

    inner class ViewHolder(private val binding: ItemLeaguesBinding) :
        BaseViewHolder<League>(binding.root) {
        override fun bindData(data: League?) {
            data?.let {
                binding.title.set(binding.language(data.titleEn, data.title))
                binding.leagueCover.loadFromUrl(binding.root.context,
                    data.logo, R.drawable.tv_place_holder3)
                // No placeholder is passed for the flag, unlike the league cover above.
                binding.flagCover.loadFromUrl(binding.root.context,
                    data.leagueFlag)
                binding.container.setOnClickListener {
                    click.invoke(data)
                }
            }
        }
    }

}
