/*
 * View binding for a name-editing dialog: a constraint layout root holding a text input plus
 * cancel and confirm labels. It is built directly or through bind, which resolves the children by
 * ID.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jpgtopdf.pdftojpg.pdfconverter.R;

public final class DialogEditNameBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final EditText etContent;
    public final TextView tvCancel;
    public final TextView tvOk;

    /**
     * The two TextView parameters are order-sensitive. The first becomes tvCancel and the second
     * tvOk.
     */
    public DialogEditNameBinding(ConstraintLayout constraintLayout, EditText editText, TextView textView, TextView textView2) {
        this.rootLayout  = constraintLayout;
        this.etContent   = editText;
        this.tvCancel    = textView;
        this.tvOk  = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The root must be the ConstraintLayout itself, or the cast throws ClassCastException.
     */
    public static DialogEditNameBinding bind(View root) {
        EditText etContent = ViewBindings.findChildViewById(root, R.id.etContent);
        TextView tvCancel = ViewBindings.findChildViewById(root, R.id.tvCancel);
        TextView tvOk = ViewBindings.findChildViewById(root, R.id.tvOk);
        // Any missing child fails the whole bind with a NullPointerException, so no half-filled
        // binding escapes.
        if (etContent == null || tvCancel == null || tvOk == null) {
            throw new NullPointerException("Missing required view in dialog_edit_name");
        }
        return new DialogEditNameBinding((ConstraintLayout) root, etContent, tvCancel, tvOk);
    }
}
