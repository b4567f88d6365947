/*
 * Holds one final reference to a PdfRenderFragment and defines no behaviour.
 */
package app.pdf.handlers;

import com.pelveno.converter.fragment.PdfRenderFragment;

public final class PdfRenderHolder {

    public final PdfRenderFragment fragment;

    public PdfRenderHolder(PdfRenderFragment pdfRenderFragment) {
        fragment = pdfRenderFragment;
    }
}
