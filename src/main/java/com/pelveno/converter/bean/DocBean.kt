/*
 * Describes a stored document as a Room entity in table "document" that can also be passed between
 * Android components as a Parcelable. The constructor fields form the data-class identity for
 * equals, hashCode and copy, while id, lastOpenTime and pageList live in the body and are left out
 * of it. writeToParcel and createFromParcel must move every field in exactly the same order.
 */
package com.pelveno.converter.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import db.Converters

@Entity(tableName = "document")
@TypeConverters(Converters::class)
data class DocBean(
    var name: String,
    val type: Int,
    val size: Long,
    var filePath: String,
    var uri: Uri,
    val lockState: Int,
    val createTime: Long,
    var updateTime: Long,
    val convertQuality: Float
) : Parcelable {
    /**
     * With autoGenerate, an id of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
    var lastOpenTime: Long = 0L
    var pageList: MutableList<String> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeLong(size)
        parcel.writeString(filePath)
        // The Uri travels as its string form and is rebuilt with Uri.parse on read.
        parcel.writeString(uri.toString())
        parcel.writeInt(lockState)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeFloat(convertQuality)
        parcel.writeLong(lastOpenTime)
        parcel.writeLong(id)
        parcel.writeStringList(pageList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocBean> {
        override fun createFromParcel(parcel: Parcel): DocBean {
            // Reads follow the write order field for field, and a string read as null becomes an
            // empty string.
            val bean = DocBean(
                name = parcel.readString() ?: "",
                type = parcel.readInt(),
                size = parcel.readLong(),
                filePath = parcel.readString() ?: "",
                uri = Uri.parse(parcel.readString() ?: ""),
                lockState = parcel.readInt(),
                createTime = parcel.readLong(),
                updateTime = parcel.readLong(),
                convertQuality = parcel.readFloat()
            )
            bean.lastOpenTime = parcel.readLong()
            bean.id = parcel.readLong()
            // The new bean starts with an empty list, so this appends the parceled pages; a null
            // list adds nothing.
            bean.pageList.addAll(parcel.createStringArrayList() ?: ArrayList())
            return bean
        }

        override fun newArray(size: Int): Array<DocBean?> = arrayOfNulls(size)
    }
}
