/*
 * Bundles the sort screen's views so the screen can wire its image grid and options panel from one
 * object. The constructor takes eighteen views in a fixed positional order and assigns each one to
 * a field. getRoot returns the first of them, the root ConstraintLayout. Nothing is looked up
 * here, so whoever builds the binding must pass views in exactly the parameter order.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the sort screen: the image grid and the options panel (file name, quality, password).
 */
public final class FragmentImgSortBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final CheckBox passwordSwitch;
    public final ConstraintLayout clOptions;
    public final EditText etFileName;
    public final EditText passwordInput;
    public final ImageView ivBack;
    public final ImageView ivCamera;
    public final ImageView ivGallery;
    public final ImageView expandIcon;
    public final ConstraintLayout optionsLayout;
    public final RecyclerView rvSort;
    public final SeekBar seekBar;
    public final TextView tvGenerate;
    public final TextView progressText;
    public final View vBottom;
    public final View vCutOff;
    public final View vDivider;
    public final View vTopArea;

    /**
     * Many parameters share a type: three ConstraintLayouts, two EditTexts, four ImageViews, two
     * TextViews and four plain Views. Swapping two arguments of the same type still compiles but
     * binds the wrong widget, for example the file name field where the password field belongs.
     */
    public FragmentImgSortBinding(ConstraintLayout constraintLayout, CheckBox checkBox, ConstraintLayout constraintLayout2,
                                  EditText editText, EditText editText2, ImageView imageView, ImageView imageView2,
                                  ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout3,
                                  RecyclerView recyclerView, SeekBar seekBar, TextView textView, TextView textView2,
                                  View view, View view2, View view3, View view4) {
        this.rootLayout = constraintLayout;
        this.passwordSwitch = checkBox;
        this.clOptions = constraintLayout2;
        this.etFileName = editText;
        this.passwordInput = editText2;
        this.ivBack = imageView;
        this.ivCamera = imageView2;
        this.ivGallery = imageView3;
        this.expandIcon = imageView4;
        this.optionsLayout = constraintLayout3;
        this.rvSort = recyclerView;
        this.seekBar = seekBar;
        this.tvGenerate = textView;
        this.progressText = textView2;
        this.vBottom = view;
        this.vCutOff = view2;
        this.vDivider = view3;
        this.vTopArea = view4;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
