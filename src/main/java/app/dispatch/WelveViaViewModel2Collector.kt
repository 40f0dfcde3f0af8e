package app.dispatch

import app.zallemex.WelveViaViewModel2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collectors of the suggested-settings view model's event streams, chosen by [kind]: kind 6
 * takes each option path the options screen reports as the view model's pending selection (which
 * its option-node fetch then reads); other kinds drop the value.
 */
class WelveViaViewModel2Collector(
    private val kind: Int,
    private val viewModel: WelveViaViewModel2,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> viewModel.pendingSelectionFlow.value = value
            else -> Unit
        }
    }
}
