/*
 * Being a fun interface, it can be written as a lambda such as { current, total -> }.
 */
package callback

/**
 * Progress of a multi-step job: current steps done out of total.
 */
fun interface ProgressCallback {
    fun invoke(current: Int, total: Int)
}
