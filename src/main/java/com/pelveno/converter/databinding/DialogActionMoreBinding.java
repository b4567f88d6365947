/*
 * View binding for a dialog with a constraint layout root holding an action list, a name label and
 * a divider. It can be built directly or found by ID through bind.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jpgtopdf.pdftojpg.pdfconverter.R;

public final class DialogActionMoreBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView rvAction;
    public final TextView tvName;
    public final View divider;

    public DialogActionMoreBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, View view) {
        this.rootLayout  = constraintLayout;
        this.rvAction = recyclerView;
        this.tvName    = textView;
        this.divider      = view;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each child by resource ID under the given root, which must itself be the
     * ConstraintLayout. The divider comes from R.id.vDivider.
     */
    public static DialogActionMoreBinding bind(View root) {
        RecyclerView rvAction = ViewBindings.findChildViewById(root, R.id.rvAction);
        TextView tvName = ViewBindings.findChildViewById(root, R.id.tvName);
        View vDivider = ViewBindings.findChildViewById(root, R.id.vDivider);
        // All three children are required. If any is absent, the layout does not match and a
        // NullPointerException is thrown instead of returning a partial binding.
        if (rvAction == null || tvName == null || vDivider == null) {
            throw new NullPointerException("Missing required view in dialog_action_more");
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new DialogActionMoreBinding((ConstraintLayout) root, rvAction, tvName, vDivider);
    }
}
