/*
 * View binding for a progress dialog with a constraint layout root, a progress bar and a message
 * label. There is no bind method, so instances come only from the constructor.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogProgressBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView messageText;

    /**
     * Assigns the views in root, progress bar, message order.
     */
    public DialogProgressBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView) {
        this.rootLayout  = constraintLayout;
        this.progressBar   = progressBar;
        this.messageText      = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
