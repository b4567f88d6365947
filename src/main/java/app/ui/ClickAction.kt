/*
 * Setting this as a view's listener makes the view clickable, so the empty handler takes its taps.
 */
package app.ui

import android.view.View

/**
 * Consumes clicks so that taps do not fall through to the views below.
 */
class ClickAction(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {}
}
