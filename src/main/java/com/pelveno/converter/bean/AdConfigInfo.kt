/*
 * Holds an enable flag and a show-count limit, defaulting to off and zero.
 */
package com.pelveno.converter.bean

import androidx.annotation.Keep

@Keep
data class AdConfigInfo(
    val isEnable: Boolean = false,
    val maxShowTimes: Int = 0
)
