/*
 * Runnable that hands a left-event message to the activity's live chat adapter; LeftEventAction
 * posts it to the UI thread.
 */
package co.torvotro.tv.View.Activities

import co.torvotro.tv.Model.DataModels.Message

class AddLeftItemRunnable(
    private val message: Message,
    private val parent: LeftEventAction
) : Runnable {
    override fun run() {
        parent.listener.activity.liveChatAdapter?.setItem(message)
    }
}
