/*
 * Gson model whose only field reads the JSON key "HT" as integers.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class PeriodScores(
    @SerializedName("HT")
    val hT: ArrayList<Int>? = null

)
