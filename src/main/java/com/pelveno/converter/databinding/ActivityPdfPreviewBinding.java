/*
 * View binding for a constraint layout root with a preview frame and a second constraint layout.
 * Callers must pass the constructor arguments in root, frame, footer order.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPdfPreviewBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout previewFrame;
    public final ConstraintLayout footerLayout;

    public ActivityPdfPreviewBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.previewFrame    = frameLayout;
        this.footerLayout      = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        // The root is the first constraint layout, not the footer.
        return rootLayout;
    }

}
