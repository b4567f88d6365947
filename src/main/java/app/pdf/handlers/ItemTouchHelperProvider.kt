/*
 * Builds an ItemTouchHelper for ImageSortFragment around the fragment's dragCallback. Each call
 * returns a new helper.
 */
package app.pdf.handlers

import androidx.recyclerview.widget.ItemTouchHelper
import com.pelveno.converter.fragment.ImageSortFragment

class ItemTouchHelperProvider(private val fragment: ImageSortFragment) : () -> ItemTouchHelper {
    override fun invoke(): ItemTouchHelper {
        return ItemTouchHelper(fragment.dragCallback)
    }
}
