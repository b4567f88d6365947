/*
 * View binding for a two-button tips dialog, with a title, a description and cancel and confirm
 * labels inside a constraint layout root. bind finds the children by ID and passes them to the
 * constructor.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jpgtopdf.pdftojpg.pdfconverter.R;

public final class DialogFavoritableTipsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * All four parameters after the root are TextViews, so only their order decides which field
     * each fills: title, message, cancel, confirm.
     */
    public DialogFavoritableTipsBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView tvCancel, TextView tvConfirm) {
        this.rootLayout   = constraintLayout;
        this.titleText     = textView;
        this.messageText     = textView2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogFavoritableTipsBinding bind(View root) {
        // R.id.tvTitle fills titleText and R.id.tvDes fills messageText.
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        TextView tvDes = ViewBindings.findChildViewById(root, R.id.tvDes);
        TextView tvCancel = ViewBindings.findChildViewById(root, R.id.tvCancel);
        TextView tvConfirm = ViewBindings.findChildViewById(root, R.id.tvConfirm);
        // All four children are required. A missing one raises NullPointerException, and a root
        // that is not a ConstraintLayout raises ClassCastException.
        if (tvTitle == null || tvDes == null || tvCancel == null || tvConfirm == null) {
            throw new NullPointerException("Missing required view in dialog_favoritable_tips");
        }
        return new DialogFavoritableTipsBinding((ConstraintLayout) root, tvTitle, tvDes, tvCancel, tvConfirm);
    }
}
