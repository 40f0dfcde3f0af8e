package app.handlers

/**
 * Click that hands a captured value to a captured target. Kind 10: [first] is the linked-services
 * screen model and [second] the link, which is sent as the screen's event; kind 16: [first] is a
 * callback that gets [second].
 */
class PairAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            10 -> (first as app.galbevel.LinkServicesAction).action.sendEvent(second ?: return)
            else -> (first as (Any?) -> Any?).invoke(second)
        }
    }
}
