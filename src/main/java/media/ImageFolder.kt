/*
 * Equality ignores images and isSelected, so two folders with the same name and path match in sets
 * and maps even if their contents differ. hashCode uses the same two fields and counts a null
 * field as 0.
 */
package media

import com.pelveno.converter.bean.LocalRes

/**
 * One album folder of the gallery. Folders are equal when name and path match; the image list
 * starts empty.
 */
class ImageFolder {
    var name: String? = null
    var path: String? = null
    var images: ArrayList<LocalRes> = ArrayList()
    var isSelected = false

    override fun equals(other: Any?): Boolean =
        other is ImageFolder && other.name == name && other.path == path

    override fun hashCode(): Int = (name?.hashCode() ?: 0) * 31 + (path?.hashCode() ?: 0)
}
