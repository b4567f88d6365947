/*
 * Names the callback that takes any value or null and returns nothing.
 */
package callback

typealias TextCallback = (Any?) -> Unit
