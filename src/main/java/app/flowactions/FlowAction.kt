package app.flowactions

import app.fan.control.FanViewModel
import app.reducers.IndexedReducer

/**
 * The actions run on each value of a screen's flow (its `onEach`), merged by the build and told
 * apart by [kind]: 18 ends the fan screen's loading once a status has arrived. [continuation] is the
 * compiled lambda's completion, unused here. Any other kind does nothing.
 */
class FlowAction(
    private val target: Any?,
    private val continuation: Any?,
    val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            18 -> (target as FanViewModel).setState(IndexedReducer(18))
            else -> Unit
        }
    }
}
