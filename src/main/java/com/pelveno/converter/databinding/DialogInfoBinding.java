/*
 * Binds the details dialog's views from an inflated layout. bind looks up each view by id, refuses
 * to build a binding with any view missing, and casts the root to LinearLayout. The fields are
 * final, so a binding always refers to the views found at bind time.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jpgtopdf.pdftojpg.pdfconverter.R;

/**
 * Binding for the details dialog: name, path, size, date and the OK text.
 */
public final class DialogInfoBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final TextView tvOk;
    public final TextView tvRealDate;
    public final TextView tvRealName;
    public final TextView tvRealPath;
    public final TextView tvRealSize;

    public DialogInfoBinding(LinearLayout rootLayout, TextView tvOk, TextView tvRealDate, TextView tvRealName,
                             TextView tvRealPath, TextView tvRealSize) {
        this.rootLayout = rootLayout;
        this.tvOk = tvOk;
        this.tvRealDate = tvRealDate;
        this.tvRealName = tvRealName;
        this.tvRealPath = tvRealPath;
        this.tvRealSize = tvRealSize;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each view is looked up by its id under root, and the results are checked together below.
     */
    public static DialogInfoBinding bind(View root) {
        TextView tvOk = ViewBindings.findChildViewById(root, R.id.tvOk);
        TextView tvRealDate = ViewBindings.findChildViewById(root, R.id.tvRealDate);
        TextView tvRealName = ViewBindings.findChildViewById(root, R.id.tvRealName);
        TextView tvRealPath = ViewBindings.findChildViewById(root, R.id.tvRealPath);
        TextView tvRealSize = ViewBindings.findChildViewById(root, R.id.tvRealSize);
        // One missing view aborts the bind before any binding exists, so a built binding never has
        // a null field.
        if (tvOk == null || tvRealDate == null || tvRealName == null || tvRealPath == null || tvRealSize == null) {
            throw new NullPointerException("Missing required view in dialog_info");
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new DialogInfoBinding((LinearLayout) root, tvOk, tvRealDate, tvRealName, tvRealPath, tvRealSize);
    }
}
