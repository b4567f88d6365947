/*
 * Gives the search overlay's code field access to its views. The constructor stores each argument
 * under the field of the same name, and getRoot returns rootLayout so the overlay can be attached
 * as a whole. Nothing is looked up or checked here, so null arguments pass straight into the
 * fields.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the search overlay: back icon, search field and result list.
 */
public final class FragmentSearchListBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView ivBack;
    public final RecyclerView rvView;
    public final SearchView searchView;
    public final View vCutOff;
    public final View vTopArea;

    public FragmentSearchListBinding(ConstraintLayout rootLayout, ImageView ivBack, RecyclerView rvView,
                                     SearchView searchView, View vCutOff, View vTopArea) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.rvView = rvView;
        this.searchView = searchView;
        this.vCutOff = vCutOff;
        this.vTopArea = vTopArea;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
