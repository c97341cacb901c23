/*
 * Runnable that hands a join-event message to the activity's live chat adapter; JoinEventAction
 * posts it to the UI thread.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Model.DataModels.Message

class AddJoinItemRunnable(
    private val message: Message,
    private val parent: JoinEventAction
) : Runnable {
    override fun run() {
        parent.listener.activity.liveChatAdapter?.setItem(message)
    }
}
