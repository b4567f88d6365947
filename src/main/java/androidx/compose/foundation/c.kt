/*
 * Static helpers that fold repeated call sequences into single calls. They run a composable lambda
 * and close its node, compute an offset from leftover space, and fold a hash as (hash + seed) *
 * multiplier. Others append values to a StringBuilder and return or throw its text, record
 * inspector properties, or reset a selection's cached X while reading a text length. No method
 * keeps state. The StringBuilder variants change the builder passed in, so its earlier contents
 * stay at the front of the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.runtime.throwIllegalStateException
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.google.android.gms.internal.ads.qo0

import kotlin.jvm.internal.Intrinsics

abstract class c {
    companion object {
        /**
         * Runs content with the given changed flags, ends the current node, and returns whether a
         * trace is in progress. D does the same without endNode, and x does it without returning
         * the trace flag.
         */
        @JvmStatic
        fun A(composer: Composer, changed: Int, content: (Composer, Int) -> Unit): Boolean {
            content.invoke(composer, changed)
            composer.endNode()
            return isTraceInProgress()
        }

        /**
         * Splits the space left after the placeable's height. For example, available 100, height
         * 40 and divisor 2 give 30. Integer division truncates toward zero, so available 40 with
         * height 45 gives -2, and divisor 0 throws ArithmeticException.
         */
        @JvmStatic
        fun B(placeable: Placeable, available: Int, divisor: Int): Int {
            return (available - placeable.height) / divisor
        }

        /**
         * Builds the message from value and the three strings, then passes it to
         * throwIllegalStateException. y appends the same way but returns normally.
         */
        @JvmStatic
        fun C(builder: StringBuilder, value: Int, first: String?, second: String?, third: String?) {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            throwIllegalStateException(builder.toString())
        }

        @JvmStatic
        fun D(composer: Composer, changed: Int, content: (Composer, Int) -> Unit): Boolean {
            content.invoke(composer, changed)
            return isTraceInProgress()
        }

        /**
         * Subtracts the product from total and divides. For example, total 10, x 2, y 3 and
         * divisor 2 give 2. Float division by zero yields infinity or NaN rather than throwing.
         */
        @JvmStatic
        fun a(x: Float, y: Float, total: Float, divisor: Float): Float {
            return (total - x * y) / divisor
        }

        /**
         * One hash-combining step: the value's hashCode is added to the running seed and the sum
         * is multiplied, so calls chain as seed = b(..., seed, 31). With seed 1, multiplier 31 and
         * the text "a" (hashCode 97), d gives (97 + 1) * 31 = 3038. Int overflow wraps silently.
         */
        @JvmStatic
        fun b(dp: Float, seed: Int, multiplier: Int): Int {
            return (Dp(dp).hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun c(seed: Int, multiplier: Int, style: TextStyle): Int {
            return (style.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun d(seed: Int, multiplier: Int, text: String): Int {
            return (text.hashCode() + seed) * multiplier
        }

        /**
         * The Long is reinterpreted as ULong to build the Color, so the hash is Color's own
         * hashCode for that packed value, as b does with Dp for a Float.
         */
        @JvmStatic
        fun e(color: Long, seed: Int, multiplier: Int): Int {
            return (Color(color.toULong()).hashCode() + seed) * multiplier
        }

        /**
         * Resets the cached X on selection's state but takes the length from other's text. g does
         * both on the same selection.
         */
        @JvmStatic
        fun f(selection: TextFieldPreparedSelection, other: TextFieldPreparedSelection): Int {
            selection.textPreparedSelectionState.resetCachedX()
            return other.text.length
        }

        @JvmStatic
        fun g(selection: BaseTextPreparedSelection<*>): Int {
            selection.state.resetCachedX()
            return selection.text.length
        }

        /**
         * Same as B, using the placeable's width instead of its height.
         */
        @JvmStatic
        fun h(placeable: Placeable, available: Int, divisor: Int): Int {
            return (available - placeable.width) / divisor
        }

        /**
         * Reads the aggregate child kind set, an Int bitmask, from the head of the node's node
         * chain.
         */
        @JvmStatic
        fun i(node: LayoutNode): Int {
            return node.nodes.head.aggregateChildKindSet
        }

        /**
         * Writes name and the value wrapped as Dp into sequence, then returns info.properties
         * rather than sequence, so the caller continues with the inspector's property list. k does
         * the same for a Boolean.
         */
        @JvmStatic
        fun j(dp: Float, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
            sequence.set(name, Dp(dp))
            return info.properties
        }

        @JvmStatic
        fun k(value: Boolean, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
            sequence.set(name, value)
            return info.properties
        }

        /**
         * Calls unsupported() and builds a new qo0 only if that call returns. m does the same
         * after throwIllegalStateExceptionForNullCheck with the given message.
         */
        @JvmStatic
        fun l(): qo0 {
            unsupported()
            return qo0()
        }

        @JvmStatic
        fun m(message: String): qo0 {
            throwIllegalStateExceptionForNullCheck(message)
            return qo0()
        }

        /**
         * Appends text then ch and returns the whole builder, including anything already in it. A
         * null text appends "null".
         */
        @JvmStatic
        fun n(ch: Char, text: String?, builder: StringBuilder): String {
            builder.append(text)
            builder.append(ch)
            return builder.toString()
        }

        /**
         * Produces prefix + first + separator + second; for example, o(3, 4, "size=", "x") gives
         * "size=3x4".
         */
        @JvmStatic
        fun o(first: Int, second: Int, prefix: String, separator: String?): String {
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        /**
         * Kotlin's plus on a nullable String renders a null operand as "null", so p(null, "a")
         * gives "nulla".
         */
        @JvmStatic
        fun p(first: String?, second: String?): String {
            return first + second
        }

        @JvmStatic
        fun q(first: String?, second: String?, third: String?): String {
            return first + second + third
        }

        /**
         * Appends value before text, the reverse of the parameter order.
         */
        @JvmStatic
        fun r(builder: StringBuilder, text: String?, value: Int): String {
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun s(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        /**
         * Returns the builder unfinished so the caller can keep appending. u starts one from text
         * alone.
         */
        @JvmStatic
        fun t(value: Long, prefix: String, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun u(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        /**
         * Fails if value is null, naming expression in the message. Otherwise it returns a fresh
         * empty builder unrelated to value.
         */
        @JvmStatic
        fun v(value: String?, expression: String): StringBuilder {
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        /**
         * Appends Color's printed form, as z does with Dp's, before the text, rather than the raw
         * Long or Float.
         */
        @JvmStatic
        fun w(color: Long, text: String?, builder: StringBuilder) {
            builder.append(Color(color.toULong()).toString())
            builder.append(text)
        }

        @JvmStatic
        fun x(composer: Composer, changed: Int, content: (Composer, Int) -> Unit) {
            content.invoke(composer, changed)
            composer.endNode()
        }

        @JvmStatic
        fun y(builder: StringBuilder, value: Int, first: String?, second: String?, third: String?) {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun z(builder: StringBuilder, text: String?, dp: Float) {
            builder.append(Dp(dp).toString())
            builder.append(text)
        }
    }
}
