/*
 * Builds the gallery's lazily created objects, with kind choosing which one. Kinds 0 and 1 produce
 * the folder arrow drawables, 2, 4 and 5 produce adapters, and 3 produces a date formatter.
 */
package app.pdf.handlers

import androidx.core.content.res.ResourcesCompat
import app.core.AppHolder
import com.pelveno.converter.adpter.GalleryAdapter
import com.pelveno.converter.adpter.ImgSortAdapter
import com.pelveno.converter.adpter.PreviewImgAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import jpgtopdf.pdftojpg.pdfconverter.R

class GalleryLazyInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val resources = AppHolder.getContext().resources
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.icon_folder_collapse, null)
                // Bounds are set to the drawable's own minimum size because setCompoundDrawables
                // draws with preset bounds. A missing resource yields null.
                return drawable?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
            }
            1 -> {
                val resources = AppHolder.getContext().resources
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.icon_folder_expand, null)
                return drawable?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
            }
            2 -> return GalleryAdapter()
            // Formats an eight-digit year-month-day, a space, then hour, minute and second
            // separated by dots. Locale.US keeps the digits ASCII on every device locale.
            3 -> return SimpleDateFormat("yyyyMMdd HH.mm.ss", Locale.US)
            4 -> return ImgSortAdapter()
            else -> return PreviewImgAdapter()
        }
    }

    /**
     * Shared factory instances that hold only their kind. Each invoke still builds a new object.
     */
    companion object {
        val collapseIcon = GalleryLazyInitializer(0)
        val expandIcon = GalleryLazyInitializer(1)
        val galleryAdapter = GalleryLazyInitializer(2)
        val dateFormat = GalleryLazyInitializer(3)
        val imgSortAdapter = GalleryLazyInitializer(4)
        val previewImgAdapter = GalleryLazyInitializer(5)
    }
}
