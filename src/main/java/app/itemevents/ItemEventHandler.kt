package app.itemevents

import app.actions2.ActionViewModel

/**
 * The merged item event class of a settings item list: [kind] 0 is a row's main event, 1 its
 * second event. Each is called with the row and the event it raised, and hands the event to
 * [callback]; a null event sends nothing.
 */
class ItemEventHandler(
    private val callback: ActionViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, event: Any?) {
        if (event == null) return
        when (kind) {
            0, 1 -> callback.dispatch(event)
            else -> callback.dispatch(event)
        }
    }
}
