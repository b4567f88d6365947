// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer): the real view renders with
// native Pdfium, which cannot load here. This plain View opens the document with pdfbox-android,
// reports the real page count to the listeners and calls onError on a wrong or missing password.
// It draws nothing. Only the members the app calls are present.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.InputStream;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setMaxZoom(float maxZoom) {
        // Nothing is drawn, so there is nothing to zoom.
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Uri uri;
        private OnRenderListener onRenderListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;
        private String password;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRenderListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /**
         * The spacing argument is ignored; in AndroidPdfViewer it sets the gap between pages.
         */
        public Configurator spacing(int spacing) {
            return this;
        }

        /**
         * Opens the file and calls the listeners synchronously before returning, whereas
         * AndroidPdfViewer decodes in a background task.
         */
        public void load() {
            int pages;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri);
                 PDDocument doc = PDDocument.load(in, password == null ? "" : password)) {
                pages = doc.getNumberOfPages();
            } catch (Exception e) {
                if (onErrorListener != null) onErrorListener.onError(e);
                return;
            }
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pages);
            if (onPageChangeListener != null) onPageChangeListener.onPageChanged(0, pages);
            if (onRenderListener != null) onRenderListener.onInitiallyRendered(pages);
        }
    }
}
