/*
 * Carries the reader page's views so other code can reach them as fields, including the PDFView
 * that draws the document. The constructor assigns its arguments by position, and getRoot returns
 * the first one, the root layout.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for the PDF reader page: top bar, document view, name and page indicator.
 */
public final class FragmentPdfPreviewBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clTopAreaWithStatusBar;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final PDFView pdfView;
    public final TextView tvName;
    public final TextView tvPageIndicator;

    /**
     * The root and the top bar are both ConstraintLayouts, so their order here is the only thing
     * that tells them apart.
     */
    public FragmentPdfPreviewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView,
                                     ImageView imageView2, PDFView pdfView, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.clTopAreaWithStatusBar = constraintLayout2;
        this.ivBack = imageView;
        this.ivMore = imageView2;
        this.pdfView = pdfView;
        this.tvName = textView;
        this.tvPageIndicator = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
