/*
 * Loads the result document's cover into the fragment's coverImage with Glide, scaled to fit and
 * with rounded corners.
 */
package app.pdf.handlers

import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.PdfResultFragment
import jpgtopdf.pdftojpg.pdfconverter.R

class PdfResultThumbnailJob(
    private val bean: DocBean,
    private val fragment: PdfResultFragment,
) {

    // Shows the first page as the cover, or the generic PDF icon when there are no pages.
    fun run() {
        // FitCenter runs before RoundedCorners, so the corners are cut on the already-scaled
        // image. The 4f radius goes through dpToPx.
        val requestOptions = RequestOptions()
            .transform(FitCenter(), RoundedCorners(4f.dpToPx()))
        if (bean.pageList.isNotEmpty()) {
            // Glide.with(view) ties the request to that view's lifecycle, and into() on the same
            // view replaces any earlier pending load.
            Glide.with(fragment.binding.coverImage)
                .load(bean.pageList.first())
                .apply(requestOptions)
                .into(fragment.binding.coverImage)
        } else {
            Glide.with(fragment.binding.coverImage)
                .load(R.drawable.icon_pdf_big)
                .apply(requestOptions)
                .into(fragment.binding.coverImage)
        }
    }
}
