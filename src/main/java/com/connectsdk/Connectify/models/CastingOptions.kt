/*
 * Holds two flags: whether a device is connected and whether any were detected.
 */
package com.connectsdk.Connectify.models

data class CastingOptions(
    var deviceConnected: Boolean = false,
    var devicesDetected: Boolean = false
)
