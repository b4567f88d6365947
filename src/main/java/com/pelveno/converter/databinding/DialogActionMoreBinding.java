package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a dialog root with a title, a divider and a RecyclerView of actions.
 */
public final class DialogActionMoreBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView actionList;
    public final TextView titleText;
    public final View divider;

    /**
     * Arguments map in order to root, action list, title and divider; getRoot returns the first.
     */
    public DialogActionMoreBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, View view) {
        this.rootLayout  = constraintLayout;
        this.actionList = recyclerView;
        this.titleText    = textView;
        this.divider      = view;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
