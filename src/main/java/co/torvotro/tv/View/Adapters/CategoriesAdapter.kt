/*
 * Shows each Category as a row with its name and cover image, and passes the tapped Category to
 * the click function given at construction.
 */
package co.torvotro.tv.View.Adapters

import android.view.ViewGroup
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.loadFromUrl
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.Category
import co.torvotro.tv.R
import co.torvotro.tv.databinding.ItemCategoryBinding

class CategoriesAdapter(private val click: (Category) -> Unit)
    : BaseAdapter<Category, CategoriesAdapter.ViewHolder>() {

    /**
     * Inflates item_category through bindView and wraps the resulting binding in a ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.bindView(R.layout.item_category))
    }

    inner class ViewHolder(private val binding: ItemCategoryBinding) : BaseViewHolder<Category>(binding.root) {
        override fun bindData(data: Category?) {

            binding.apply {

                // A null item binds nothing, so the row keeps whatever text, image and listener it
                // already had.
                if (data != null) {

                    title.set(data.name)

                    cover.loadFromUrl(root.context, data.image, R.drawable.tv_place_holder2)

                    container.setOnClickListener { click(data) }

                }
            }
        }
    }

}
