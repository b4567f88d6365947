/*
 * Uses the system resources' density, so the scale ignores any per-context configuration. Adding
 * 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
 * becomes 28 px.
 */
package util

import android.content.res.Resources
import android.util.DisplayMetrics

/** Converts dp to pixels with the screen density, and gives the screen's display metrics. */
object DensityUtils {
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    fun dpToPx(dp: Float): Int = (dp * getDisplayMetrics().density + 0.5f).toInt()

    fun dp2px(dp: Float): Int = dpToPx(dp)
}
