/*
 * Turns the stored JSON text back into a mutable list of uri strings.
 */
package app.converter

import app.core.AppHolder
import com.google.gson.reflect.TypeToken

/** The `img_list` column: a JSON array of image uris. */
object ImgListConverter {
    /**
     * A null column gives a new empty list. The anonymous TypeToken keeps the String element type
     * for Gson.
     */
    fun toImgList(value: String?): MutableList<String> =
        if (value == null) ArrayList() else AppHolder.gson.value.fromJson(value, object : TypeToken<MutableList<String>>() {}.type)
}
