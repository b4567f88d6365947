/*
 * Wraps a lambda as an androidx Observer: kind 2 sends each value to a DocListSortCallback, and
 * any other kind sends it to a FeedbackTextLambda. Equality and hashing go through the wrapped
 * function, so two wrappers of the same lambda compare equal.
 */
package app.ui

import androidx.lifecycle.Observer
import app.feedback.FeedbackTextLambda
import app.pdf.handlers.DocListSortCallback
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

/**
 * 把 lambda 适配为 Observer：kind 为 2 时委托给 DocListSortCallback，其余委托给 FeedbackTextLambda。
 * equals/hashCode 以被委托的函数为准。
 */
internal class ObserverDelegate(
    private val delegate: Lambda<*>,
    private val kind: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * The cast throws ClassCastException when kind does not match the lambda's real type.
     */
    override fun onChanged(value: Any?) {
        if (kind == 2) {
            (delegate as DocListSortCallback).invoke(value)
        } else {
            (delegate as FeedbackTextLambda).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = if (kind == 2) {
            delegate as DocListSortCallback
        } else {
            delegate as FeedbackTextLambda
        }

    override fun hashCode(): Int {
        return if (kind == 2) {
            (delegate as DocListSortCallback).hashCode()
        } else {
            (delegate as FeedbackTextLambda).hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only an Observer that is also a FunctionAdapter can be equal; its delegate is then
        // compared with this one, which keeps equals consistent with hashCode.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        val f = other.functionDelegate
        return if (kind == 2) {
            (delegate as DocListSortCallback) == f
        } else {
            (delegate as FeedbackTextLambda) == f
        }
    }
}
