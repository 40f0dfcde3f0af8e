package app.flow5

import app.appliance13.ApplianceModel
import app.holder.SettingUpdate
import app.selection.ApplianceSelectionFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class FendeTorSupportCollector(
    private val handler: FendeTorFlowHandler
) {
    suspend fun collect(
        collector: FlowCollector<SettingUpdate?>
    ) {
        // Only the first selection is taken, so later selection changes are not followed.
        val selectionItem: ApplianceModel? = ApplianceSelectionFlow(3, handler.selectionFlow()).first()
        // A failed support check counts as unsupported.
        val supported = handler.fendeTorSupport.invoke().getOrNull() ?: false
        if (supported && selectionItem != null) {
            handler.fendeTorRepository.get(selectionItem)
                // A null value goes out before the repository's values
                .onStart { SuspendInvokeAction(collector).invoke() }
                .collect {
                    collector.emit(it)
                }
        } else {
            // A single null is emitted when the feature is unsupported or no appliance is
            // selected.
            collector.emit(value = null)
        }
    }
}
