/*
 * Collects the result screen's views into fields for the code that presents a newly made PDF. The
 * constructor stores its eight arguments in order, and getRoot returns the root ConstraintLayout.
 * flMiddleNative is the container that the ads test searches for a native ad view.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the result screen: cover, name, page count, actions and the native ad container.
 */
public final class FragmentPdfResultBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout flMiddleNative;
    public final ImageView ivEdit;
    public final ImageView coverImage;
    public final TextView nameView;
    public final TextView tvOpen;
    public final TextView pageCountView;
    public final TextView tvShare;

    /**
     * The four TextViews arrive as name, open, page count and share, and the two ImageViews as
     * edit then cover. Mixing up arguments of the same type still compiles.
     */
    public FragmentPdfResultBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView,
                                    ImageView imageView2, TextView textView, TextView textView2, TextView textView3,
                                    TextView textView4) {
        this.rootLayout = constraintLayout;
        this.flMiddleNative = frameLayout;
        this.ivEdit = imageView;
        this.coverImage = imageView2;
        this.nameView = textView;
        this.tvOpen = textView2;
        this.pageCountView = textView3;
        this.tvShare = textView4;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
