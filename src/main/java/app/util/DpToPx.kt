package app.util

import util.DensityUtils

/** This many dp in pixels, at the screen density. */
fun Float.dpToPx(): Int = DensityUtils.dpToPx(this)
