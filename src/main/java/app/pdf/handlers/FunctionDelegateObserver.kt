/*
 * Adapts a Kotlin function into a LiveData Observer. Each value passed to onChanged goes to
 * delegate, and the result is discarded. Every kind value takes the same path.
 */
package app.pdf.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateObserver(val delegate: (Any?) -> Any?, val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            1 -> delegate.invoke(value)
            2 -> delegate.invoke(value)
            else -> delegate.invoke(value)
        }
    }
    
    /**
     * Matches any Observer that is also a FunctionAdapter wrapping an equal function, whatever its
     * kind, so two wrappers built around one lambda compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate
            1 -> other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate
            2 -> other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate
        }
    }
    
    /**
     * Exposes the wrapped function so that equals on another adapter can compare it against its
     * own delegate.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> delegate
            1 -> delegate
            2 -> delegate
            else -> delegate
        }
    
    /**
     * Uses only delegate, so it agrees with equals: wrappers of the same function hash alike.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> delegate.hashCode()
            1 -> delegate.hashCode()
            2 -> delegate.hashCode()
            else -> delegate.hashCode()
        }
    }
}
