/*
 * View binding for a drawer layout holding two frame containers. The drawer itself serves as the
 * root, and the constructor assigns the frames in the order given.
 */
package com.pelveno.converter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDocListBinding implements ViewBinding {

    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    public final FrameLayout secondaryFrame;

    public ActivityDocListBinding(DrawerLayout drawerLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.drawerLayout    = drawerLayout;
        this.contentFrame    = frameLayout;
        this.secondaryFrame      = frameLayout2;
    }

    @Override
    public final View getRoot() {
        // Returns the drawer passed first to the constructor.
        return drawerLayout;
    }

}
