/*
 * Serves one-argument callbacks from several activities through a single class. The kind given at
 * construction picks the branch, and the activity is cast to the type that branch needs. Kinds 2
 * and 3 read the value as an open flag: only the Boolean true opens, and any other value,
 * including null, closes. Other kinds do nothing.
 */
package callbacks

import android.view.View
import com.common.base.BaseActivity
import com.pelveno.converter.activity.DocListActivity
import com.pelveno.converter.activity.GalleryActivity
import com.pelveno.converter.fragment.PdfRenderFragment
import com.pelveno.converter.fragment.PreviewFragment
import com.pelveno.converter.fragment.SearchFragment
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlin.jvm.internal.Lambda

/**
 * One-argument callbacks of the activities, by kind: 2 the main screen's observer (DocListActivity),
 * 3 the gallery's selection observer (GalleryActivity), 4 the reader's permission callback
 * (PdfRenderActivity).
 */
class ActivityCallback(private val activity: BaseActivity, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                // The search flag: true opens SearchFragment over the list, false closes it.
                val main = activity as DocListActivity
                if (value == true) {
                    // While a search is open, another true changes nothing, so a second
                    // SearchFragment is never added.
                    if (main.searchFragment == null) {
                        val search = SearchFragment()
                        main.searchFragment = search
                        // The frame is made visible before the fragment is added into
                        // flSearchResult.
                        main.binding.secondaryFrame.visibility = View.VISIBLE
                        // commitAllowingStateLoss commits even after the state is saved, but this
                        // add can then be lost if the activity is recreated.
                        main.supportFragmentManager.beginTransaction().add(R.id.flSearchResult, search).commitAllowingStateLoss()
                    }
                } else {
                    main.closeSearch()
                }
            }
            3 -> {
                // The preview flag: true opens PreviewFragment over the grid, false closes it.
                val gallery = activity as GalleryActivity
                if (value == true) {
                    // There is no open check here: every true adds a new PreviewFragment, and the
                    // field points to the newest one.
                    val preview = PreviewFragment()
                    gallery.previewFragment = preview
                    gallery.binding.secondaryFrame.visibility = View.VISIBLE
                    gallery.supportFragmentManager.beginTransaction().add(R.id.flPreviewContainer, preview).commitAllowingStateLoss()
                } else {
                    gallery.closePreview()
                }
            }
            // kind 4: reader (PdfRenderActivity): the permissions are held, the reader page is added
            // unless one was restored with the activity.
            4 -> if (activity.supportFragmentManager.findFragmentById(R.id.flContainer) == null)
                // The add targets flContainer, the same container the check looks in, so both must
                // use the same id for the guard to hold.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.flContainer, PdfRenderFragment()).commitAllowingStateLoss()
            else -> {}
        }
    }
}
