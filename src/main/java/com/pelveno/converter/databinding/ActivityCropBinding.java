/*
 * Holds the crop screen's views as typed fields, and getRoot returns the ConstraintLayout. There
 * is no bind method, so the caller looks up each view and passes it to the constructor.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Binding for the crop screen; cropPage is the Crop button.
 */
public final class ActivityCropBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView ivBack;
    public final CropImageView cropView;
    public final TextView cropPage;
    public final View vCutOff;
    public final View vTopArea;

    /**
     * Arguments are assigned in this order: root, back image, crop view, Crop text, cut-off view
     * and top area view. Swapping two views of the same type goes unnoticed at compile time.
     */
    public ActivityCropBinding(ConstraintLayout constraintLayout, ImageView imageView, CropImageView cropImageView,
                               TextView textView, View view, View view2) {
        this.rootLayout = constraintLayout;
        this.ivBack = imageView;
        this.cropView = cropImageView;
        this.cropPage = textView;
        this.vCutOff = view;
        this.vTopArea = view2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
