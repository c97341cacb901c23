/*
 * Parcelable holder of a notification's optional id, view and type.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Notification(
    var id : Int? = null,
    var view : String? = null,
    var type : String? = null
) : Parcelable
