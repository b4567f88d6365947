/*
 * View binding for a sort dialog: a constraint layout root holding a sort list and a divider. bind
 * resolves both children by ID and passes them to the constructor.
 */
package com.pelveno.converter.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jpgtopdf.pdftojpg.pdfconverter.R;

public final class DialogSortFilesBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView rvSort;
    public final View divider;

    public DialogSortFilesBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, View view) {
        this.rootLayout  = constraintLayout;
        this.rvSort   = recyclerView;
        this.divider      = view;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The root must be the ConstraintLayout itself. The divider comes from R.id.vDivider.
     */
    public static DialogSortFilesBinding bind(View root) {
        RecyclerView rvSort = ViewBindings.findChildViewById(root, R.id.rvSort);
        View vDivider = ViewBindings.findChildViewById(root, R.id.vDivider);
        // Both children are required. If either lookup returns null, bind throws
        // NullPointerException.
        if (rvSort == null || vDivider == null) {
            throw new NullPointerException("Missing required view in dialog_sort_files");
        }
        // A root of any other type raises ClassCastException at this cast.
        return new DialogSortFilesBinding((ConstraintLayout) root, rvSort, vDivider);
    }
}
