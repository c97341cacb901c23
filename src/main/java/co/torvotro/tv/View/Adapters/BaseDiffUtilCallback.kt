package co.torvotro.tv.View.Adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * [DiffUtil.Callback] over two item lists; items and contents are compared with equals, which for
 * data classes compares their fields. Callers must compute the diff before changing either list.
 */
class BaseDiffUtilCallback<T>(private val oldItems: List<T>, private val newItems: List<T>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Both checks use the same test, so an edited item is treated as removed and inserted, never
     * as changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
