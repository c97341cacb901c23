package co.torvotro.tv.View.Adapters

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView base adapter and base view holder
 */
abstract class BaseAdapter<T, U : BaseAdapter.BaseViewHolder<T>> : RecyclerView.Adapter<U>() {

    internal val items: ArrayList<T> = arrayListOf()

    /**
     * Replaces the items and lets [DiffUtil] calculate the differences between the old and the new items
     * to dispatch the updates to the [RecyclerView]
     */
    fun setItems(newItems: List<T>?) {
        // A null list leaves the current items and the RecyclerView unchanged.
        newItems?.let {
            val diffCallback = BaseDiffUtilCallback(this.items, newItems)
            // The diff runs before clear() because the callback holds the same items list.
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            this.items.clear()
            // Passing the list from getItems() leaves the adapter empty, since clear() also
            // empties the source.
            this.items.addAll(newItems)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Expose [ArrayList] of items to be used accordingly
     */
    fun getItems(): ArrayList<T> {
        // This is the live backing list, and edits made through it dispatch no updates.
        return this.items
    }

    /**
     * Clears all items held by the adapter
     */
    fun clearItems(){
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the number of items
     */
    override fun getItemCount(): Int = items.size

    /**
     * Binds the item at the given position via [BaseViewHolder.bindData]
     */
    override fun onBindViewHolder(holder: U, position: Int) {
        holder.bindData(items[position])
    }

    /**
     * One view type per adapter class, so a RecycledViewPool shared by nested lists of several
     * adapter classes never hands one class's holder to another
     */
    override fun getItemViewType(position: Int): Int = javaClass.name.hashCode()

    /**
     * Uses the position as the item id
     */
    override fun getItemId(position: Int): Long {
        // Ids follow position, so an item that moves gets a different id.
        return position.toLong()
    }

    /**
     * Base view holder used by [BaseAdapter]
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the given item to the view
         */
        abstract fun bindData(data: T?)
    }
}
