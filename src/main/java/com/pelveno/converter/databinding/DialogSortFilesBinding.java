package com.pelveno.converter.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a sort dialog holding a RecyclerView of files and a divider.
 */
public final class DialogSortFilesBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView fileList;
    public final View divider;

    /**
     * Fields are final and set once; getRoot returns the ConstraintLayout root.
     */
    public DialogSortFilesBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, View view) {
        this.rootLayout  = constraintLayout;
        this.fileList   = recyclerView;
        this.divider      = view;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
