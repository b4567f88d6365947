/*
 * Returns wall-clock time in epoch milliseconds on each invoke.
 */
package app.ui

/**
 * 返回当前时间戳（毫秒）。
 */
internal object CurrentTimeProvider : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
