/*
 * Receiver for suspending pointer-input code: it awaits the next PointerEvent for a pass (Main by
 * default) and exposes the current event, size and view configuration, with Density conversions
 * inherited.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface AwaitPointerEventScope : Density {
    val viewConfiguration: ViewConfiguration

    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent

    val currentEvent: PointerEvent

    val extendedTouchPadding: Size
        get() = Size.Zero

    val size: IntSize

    /**
     * By default the block runs with no timer, and timeMillis goes unused.
     */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T = block()

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = block()
}
