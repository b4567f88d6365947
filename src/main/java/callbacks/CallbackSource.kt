/*
 * Names a callback that takes no argument and returns nothing.
 */
package callbacks

typealias CallbackSource = () -> Unit
