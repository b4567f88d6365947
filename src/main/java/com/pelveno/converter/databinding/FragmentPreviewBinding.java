/*
 * Holds the full-screen preview's views, including a ViewPager2 framed by top and bottom areas.
 * The constructor stores nine arguments by position, and getRoot returns the first one.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the full-screen preview; the root is also the clRoot view.
 */
public final class FragmentPreviewBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clRoot;
    public final ImageView ivBack;
    public final ImageView ivSelect;
    public final TextView tvComplete;
    public final TextView tvCurrent;
    public final View vBottomArea;
    public final View vTopArea;
    public final ViewPager2 viewPager;

    /**
     * The first two parameters are both ConstraintLayouts. Only the first becomes the root
     * returned by getRoot, and the second fills clRoot, so a caller that wants them to be one view
     * must pass it twice.
     */
    public FragmentPreviewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView,
                                  ImageView imageView2, TextView textView, TextView textView2, View view, View view2,
                                  ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.clRoot = constraintLayout2;
        this.ivBack = imageView;
        this.ivSelect = imageView2;
        this.tvComplete = textView;
        this.tvCurrent = textView2;
        this.vBottomArea = view;
        this.vTopArea = view2;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
