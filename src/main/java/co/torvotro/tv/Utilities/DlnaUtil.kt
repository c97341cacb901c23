/*
 * Holds process-wide mutable DLNA session state: starting disconnected and idle, with no channel
 * and volume zero.
 */
package co.torvotro.tv.Utilities

import co.torvotro.tv.Model.DataModels.Channel

object DlnaUtil {
    var isConnected: Boolean = false
    var channel: Channel? = null
    var isPlaying: Boolean = false
    var volume: Float = 0f
}
