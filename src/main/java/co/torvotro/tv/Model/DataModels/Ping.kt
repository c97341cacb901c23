/*
 * Gson model for ping settings: thresholds, target address, timeout, timer interval and a disabled
 * flag.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Ping() with no arguments yields these values.
 */
data class Ping(
    @SerializedName("bad")
    val bad: Int? = 70,
    @SerializedName("disabled")
    val disabled: Boolean = false,
    @SerializedName("good")
    val good: Int? = 30,
    @SerializedName("ip")
    val ip: String? = "172.16.0.96",
    @SerializedName("timeout")
    val timeout: Int? = 3_000,
    @SerializedName("timerinterval")
    val timerinterval: Int? = 1_000
)
