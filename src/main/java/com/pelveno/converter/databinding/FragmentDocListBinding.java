/*
 * Holds direct references to the document list page's views so callers skip repeated lookups. bind
 * finds each child by id under the given root, requires all five, and wraps them together with
 * that root. getRoot hands the root back to whatever attaches the binding. The constructor only
 * stores the views as given and checks nothing.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jpgtopdf.pdftojpg.pdfconverter.R;

/**
 * Binding for the document list page: toolbar icons, the list and the add button.
 */
public final class FragmentDocListBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView btnAdd;
    public final ImageView ivFeedback;
    public final ImageView ivSearch;
    public final ImageView ivSort;
    public final RecyclerView rvDoc;

    public FragmentDocListBinding(ConstraintLayout rootLayout, ImageView btnAdd, ImageView ivFeedback,
                                  ImageView ivSearch, ImageView ivSort, RecyclerView rvDoc) {
        this.rootLayout = rootLayout;
        this.btnAdd = btnAdd;
        this.ivFeedback = ivFeedback;
        this.ivSearch = ivSearch;
        this.ivSort = ivSort;
        this.rvDoc = rvDoc;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The root must be the layout's ConstraintLayout itself, because it is cast to that type after
     * the lookups. A root of any other type fails with ClassCastException.
     */
    public static FragmentDocListBinding bind(View root) {
        ImageView btnAdd = ViewBindings.findChildViewById(root, R.id.btnAdd);
        ImageView ivFeedback = ViewBindings.findChildViewById(root, R.id.ivFeedback);
        ImageView ivSearch = ViewBindings.findChildViewById(root, R.id.ivSearch);
        ImageView ivSort = ViewBindings.findChildViewById(root, R.id.ivSort);
        RecyclerView rvDoc = ViewBindings.findChildViewById(root, R.id.rvDoc);
        // One missing id aborts binding with a single message covering all five views, rather than
        // leaving a null field to fail later on first use.
        if (btnAdd == null || ivFeedback == null || ivSearch == null || ivSort == null || rvDoc == null) {
            throw new NullPointerException("Missing required view in fragment_doc_list");
        }
        return new FragmentDocListBinding((ConstraintLayout) root, btnAdd, ivFeedback, ivSearch, ivSort, rvDoc);
    }
}
