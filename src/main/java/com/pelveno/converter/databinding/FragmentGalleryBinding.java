/*
 * Gathers the gallery screen's views into one object. bind looks each view up by id under the
 * given view and passes them, with that view as root, to the constructor, which stores them by
 * position. The root is kept as a plain View, so any layout type is accepted.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jpgtopdf.pdftojpg.pdfconverter.R;

/**
 * Binding for the gallery grid; the folder title (tvPage) opens the folder popup below the top bar.
 */
public final class FragmentGalleryBinding implements ViewBinding {

    public final View rootView;
    public final ImageView ivBack;
    public final TextView tvFolderName;
    public final TextView tvCancel;
    public final TextView tvImport;
    public final RecyclerView rvGallery;
    public final View titleBar;

    public FragmentGalleryBinding(View rootView, ImageView imageView, TextView textView, TextView textView2,
                                  TextView textView3, RecyclerView recyclerView, View view) {
        this.rootView = rootView;
        this.ivBack = imageView;
        this.tvFolderName = textView;
        this.tvCancel = textView2;
        this.tvImport = textView3;
        this.rvGallery = recyclerView;
        this.titleBar = view;
    }

    public static FragmentGalleryBinding bind(View view) {
        // Each id is looked up with no presence check, so an absent id leaves its field null. The
        // folder name field is filled from the tvPage id and the title bar from vTopArea.
        return new FragmentGalleryBinding(view, view.findViewById(R.id.ivBack), view.findViewById(R.id.tvPage),
                view.findViewById(R.id.tvCancel), view.findViewById(R.id.tvImport),
                view.findViewById(R.id.rvGallery), view.findViewById(R.id.vTopArea));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
