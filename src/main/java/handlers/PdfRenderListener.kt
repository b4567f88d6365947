/*
 * Receives the PDF view's callbacks for the reader fragment. Page changes update the fragment's
 * page indicator and errors show a toast. The first-render and load-complete callbacks do nothing.
 */
package handlers

import android.widget.Toast
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.pelveno.converter.fragment.PdfRenderFragment

class PdfRenderListener(
    private val fragment: PdfRenderFragment,
) : OnRenderListener, OnLoadCompleteListener, OnPageChangeListener, OnErrorListener {
    override fun onInitiallyRendered(nbPages: Int) {}

    override fun loadComplete(nbPages: Int) {}

    // page 从 0 开始，显示为 "1/总页数"
    override fun onPageChanged(page: Int, pageCount: Int) {
        fragment.binding.tvPageIndicator.text = "${page + 1}/$pageCount"
    }

    override fun onError(t: Throwable?) {
        // A null throwable or message produces an empty toast. requireContext throws if the
        // fragment is no longer attached.
        Toast.makeText(fragment.requireContext(), t?.message ?: "", Toast.LENGTH_SHORT).show()
    }
}
