// Stand-in for com.github.barteksc.pdfviewer.listener.OnRenderListener (AndroidPdfViewer, not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
