/*
 * Runnable that hands one parsed chat message to the activity's live chat adapter on the UI
 * thread; nothing happens when the adapter is null.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Model.DataModels.Message

class AddChatItemRunnable(
    private val message: Message,
    private val parent: ChatMessageAction
) : Runnable {
    override fun run() {
        parent.listener.activity.liveChatAdapter?.setItem(message)
    }
}
