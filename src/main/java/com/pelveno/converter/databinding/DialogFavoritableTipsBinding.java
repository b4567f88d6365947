package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a tips dialog with a title and message text under one root.
 */
public final class DialogFavoritableTipsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * The two TextViews map in order to title, then message; getRoot returns the layout.
     */
    public DialogFavoritableTipsBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootLayout   = constraintLayout;
        this.titleText     = textView;
        this.messageText     = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
