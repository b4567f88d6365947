package action

/**
 * One row of an action dialog: icon (drawable id), label and the id the handlers switch on.
 */
class ActionItem(val icon: Int, val text: String, val actionId: Int)
