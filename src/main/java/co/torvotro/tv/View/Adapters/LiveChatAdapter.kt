/*
 * Keeps a growing list of chat messages that arrive one at a time and shows each one as either a
 * regular chat line or a join/leave notice. The view type is the layout resource id itself, chosen
 * from the message's isAction flag, and onCreateViewHolder switches on that same id. The adapter
 * remembers the RecyclerView it is attached to, so each appended message can scroll the list to
 * the newest line.
 */
package co.torvotro.tv.View.Adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Extentions.bindView
import co.torvotro.tv.Extentions.formatDate
import co.torvotro.tv.Extentions.set
import co.torvotro.tv.Model.DataModels.Message
import co.torvotro.tv.R
import co.torvotro.tv.databinding.ItemChatActionBinding
import co.torvotro.tv.databinding.ItemChatBinding
import com.orhanobut.hawk.Hawk

class LiveChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<Message> = ArrayList()
    /**
     * Hawk is read only on first use and the value is then kept for the adapter's lifetime; each
     * chat line's user id is compared with it.
     */
    private val userId by lazy { Hawk.get<String>("UNIQUE_DEVICE_ID") }
    private var rvChat: RecyclerView? = null

    /**
     * Appends at the end. With 4 items already shown, the new one lands at index 4,
     * notifyItemInserted(4) runs and the list scrolls to 4. Before the adapter is attached, rvChat
     * is null and no scroll happens.
     */
    fun setItem(newItem: Message) {
        items.add(newItem)
        notifyItemInserted(itemCount - 1)
        rvChat?.scrollToPosition(itemCount - 1)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored so that setItem has a list to scroll.
        rvChat = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_chat -> ViewHolder(parent.bindView(viewType))
        else -> ActionViewHolder(parent.bindView(R.layout.item_chat_action))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when {
        items[position].isAction -> R.layout.item_chat_action
        else -> R.layout.item_chat
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder types look up the same position; any other holder type is left unbound.
        when (holder) {
            is ViewHolder -> holder.bind(items[position])
            is ActionViewHolder -> holder.bind(items[position])
        }
    }

    inner class ViewHolder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Message?) {
            data?.let {
                when {
                    // Messages from this device's own user get the primary colour so they stand
                    // out from everyone else's.
                    data.user?.id == userId -> binding.userName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                    // A recycled holder that showed the user's own message gets the layout's colour back.
                    else -> binding.userName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.yellow))
                }
                binding.userName.set(data.user?.username?.trim())
                binding.chatText.set(data.text)
                binding.time.set(binding.root.context.formatDate(data.date, "yyyy-mm-dd HH:mm:ss", "hh:mm aa"))
            }
        }
    }

    inner class ActionViewHolder(val binding: ItemChatActionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Message?) {
            data?.let {
                binding.actionText.set(
                    when {
                        // Any actionType other than "join", null included, is shown as leaving the
                        // room.
                        data.actionType == "join" -> "${data.user?.username?.trim()}   joined the room"
                        else -> "${data.user?.username?.trim()} left the room"
                    }
                )
            }
        }
    }
}
