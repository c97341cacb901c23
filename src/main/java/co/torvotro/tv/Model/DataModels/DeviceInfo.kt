/*
 * Holds device details in non-null fields with no defaults, and implements Serializable so Java
 * serialization can carry it.
 */
package co.torvotro.tv.Model.DataModels

import java.io.Serializable

class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val version_release: String,
    val sdk_name: String,
    val is_touch_screen: Boolean,
    val is_ui_mode_tv:Boolean
):Serializable
