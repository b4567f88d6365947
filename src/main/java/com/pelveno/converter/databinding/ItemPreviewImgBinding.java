/*
 * View binding that holds no views, and its root accessor always returns null.
 */
package com.pelveno.converter.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemPreviewImgBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
