/*
 * Binds the password dialog's views from an inflated layout. bind looks up four views by id and
 * casts the root to ConstraintLayout, and getRoot returns that root.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jpgtopdf.pdftojpg.pdfconverter.R;

/**
 * Binding for the password dialog: input field, error label, cancel and confirm texts.
 */
public final class DialogInputPasswordBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final EditText etContent;
    public final TextView errorText;
    public final TextView tvCancel;
    public final TextView tvOk;

    public DialogInputPasswordBinding(ConstraintLayout constraintLayout, EditText editText, TextView textView,
                                      TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.etContent = editText;
        this.errorText = textView;
        this.tvCancel = textView2;
        this.tvOk = textView3;
    }

    public static DialogInputPasswordBinding bind(View view) {
        // The field errorText comes from the id tvErrTip. No lookup is checked here, so an id
        // missing from the layout leaves that field null, unlike the other dialog bindings.
        return new DialogInputPasswordBinding((ConstraintLayout) view, view.findViewById(R.id.etContent),
                view.findViewById(R.id.tvErrTip), view.findViewById(R.id.tvCancel), view.findViewById(R.id.tvOk));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
