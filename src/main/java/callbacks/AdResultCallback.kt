package callbacks

import com.pelveno.converter.fragment.PdfResultFragment

/** Ties a native ad slot to the result screen that shows it. */
class AdResultCallback(val fragment: PdfResultFragment, val kind: Int)
