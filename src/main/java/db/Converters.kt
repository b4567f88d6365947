/*
 * Room calls toUri when it reads a stored uri column. A null value is parsed as an empty string
 * instead of failing.
 */
package db

import android.net.Uri
import androidx.room.TypeConverter

/** Room type converters of DocBean: the Uri is kept as its string form. */
class Converters {
    @TypeConverter
    fun toUri(value: String?): Uri = Uri.parse(value ?: "")
}
