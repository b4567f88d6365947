/*
 * Binds the confirm dialog's views from an inflated layout. bind finds the four texts by id,
 * refuses to build with any missing, and casts the root to ConstraintLayout.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jpgtopdf.pdftojpg.pdfconverter.R;

/**
 * Binding for the confirm dialog: title, message, OK and cancel texts.
 */
public final class DialogTipBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final TextView tvTip;
    public final TextView tvTitle;

    /**
     * The parameter order is cancel, OK, message, title. All four are TextViews, so a swapped
     * argument would still compile.
     */
    public DialogTipBinding(ConstraintLayout rootLayout, TextView tvCancel, TextView tvOk, TextView tvTip, TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each text view is looked up by its id under root, and the results are checked together
     * below.
     */
    public static DialogTipBinding bind(View root) {
        TextView tvCancel = ViewBindings.findChildViewById(root, R.id.tvCancel);
        TextView tvOk = ViewBindings.findChildViewById(root, R.id.tvOk);
        TextView tvTip = ViewBindings.findChildViewById(root, R.id.tvTip);
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        // One missing view aborts the bind before any binding exists, so a built binding never has
        // a null field.
        if (tvCancel == null || tvOk == null || tvTip == null || tvTitle == null) {
            throw new NullPointerException("Missing required view in dialog_tip");
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new DialogTipBinding((ConstraintLayout) root, tvCancel, tvOk, tvTip, tvTitle);
    }
}
