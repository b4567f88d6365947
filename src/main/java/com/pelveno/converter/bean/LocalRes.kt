/*
 * Carries one local image's name, Uri, size, creation time and checked flag. It parcels them in a
 * fixed order that the Parcel constructor reads back in the same order.
 */
package com.pelveno.converter.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LocalRes(
    val fileName: String,
    val uri: Uri,
    val fileSize: Long,
    val createTime: Long,
    var isChecked: Boolean
) :Parcelable{
    /**
     * A missing Uri falls back to a parsed empty string, and any nonzero byte counts as checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.parse(""),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Not a data class, so each copy is a distinct object by identity, and the copy keeps its own
     * isChecked from then on.
     */
    fun duplicate(): LocalRes{
        return LocalRes(fileName, uri, fileSize, createTime, isChecked)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeParcelable(uri, flags)
        dest.writeLong(fileSize)
        dest.writeLong(createTime)
        dest.writeByte(if(isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalRes> {
        override fun createFromParcel(parcel: Parcel): LocalRes {
            return LocalRes(parcel)
        }

        override fun newArray(size: Int): Array<LocalRes?> {
            return arrayOfNulls(size)
        }
    }
}
