package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a name-editing dialog with an input field plus cancel and confirm texts.
 */
public final class DialogEditNameBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final EditText nameInput;
    public final TextView cancelText;
    public final TextView confirmText;

    /**
     * Arguments map in order to root, input, cancel and confirm; cancel and confirm are both
     * TextViews, so their order matters.
     */
    public DialogEditNameBinding(ConstraintLayout constraintLayout, EditText editText, TextView textView, TextView textView2) {
        this.rootLayout  = constraintLayout;
        this.nameInput   = editText;
        this.cancelText    = textView;
        this.confirmText  = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
