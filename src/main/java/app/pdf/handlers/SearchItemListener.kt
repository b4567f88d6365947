/*
 * Handles taps on rows of SearchFragment's result list. A tap on a row's more button opens an
 * action dialog for that document, and a tap on the row itself opens it through PdfLauncher. Child
 * taps are held back until every permission in GalleryActivity.requiredPermissions is granted.
 * Until then, the tap only asks for them.
 */
package app.pdf.handlers

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelveno.converter.activity.GalleryActivity
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.SearchFragment
import com.pelveno.converter.widgets.ActionMoreDialog
import jpgtopdf.pdftojpg.pdfconverter.R
import nav.PdfLauncher

class SearchItemListener(private val fragment: SearchFragment) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context = fragment.requireContext()
        val permissions = GalleryActivity.requiredPermissions
        // Below Android M permissions are granted at install, so the runtime check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val iter = permissions.iterator()
            while (iter.hasNext()) {
                // One missing permission requests the whole set with
                // request code 20 and drops this click, so the user must tap again.
                if (ContextCompat.checkSelfPermission(context, iter.next()) != PackageManager.PERMISSION_GRANTED) {
                    val activity = fragment.requireActivity()
                    ActivityCompat.requestPermissions(activity, permissions, 20)
                    return
                }
            }
        }
        // An out-of-range position or an item that is not a DocBean becomes null here, and the tap
        // is then ignored.
        val bean = adapter.data.getOrNull(position) as? DocBean
        if (bean != null && view.id == R.id.ivMore) {
            val name = bean.name
            // SearchItemHandler gets the fragment, the tapped document and mode 1, and is passed
            // to the dialog together with the document's name.
            val handler = SearchItemHandler(fragment, bean, 1)
            ActionMoreDialog(context, name, handler).show()
        }
    }

    /**
     * Unlike child taps, opening a document by tapping its row checks no permissions.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data.getOrNull(position) as? DocBean
        if (bean != null) {
            PdfLauncher.open(fragment, bean)
        }
    }
}
