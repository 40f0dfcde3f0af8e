/*
 * Produces the FendeTor setting stream for the selected appliance, or a single null when the
 * feature is unsupported or nothing is selected. When the feature is supported, a null goes out
 * first and every repository value is then forwarded.
 */
package app.flow5

import app.appliance13.ApplianceModel
import app.dish.fendetor.model.SettingUpdate
import app.selection.ApplianceSelectionFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import app.flow5.fendeTorRepository
import app.flow5.fendeTorSupport
import app.flow5.selectionFlow

/**
 * Can be passed directly as the block of a flow builder, since invoke just delegates to collect.
 */
class FendeTorSupportCollector(
    private val handler: FendeTorFlowHandler
) : suspend (FlowCollector<SettingUpdate?>) -> Unit {
    /** The form FendeTorFlowHandler builds it in (handler, continuation). */
    constructor(handler: FendeTorFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(collector: FlowCollector<SettingUpdate?>) = collect(collector)

    suspend fun collect(
        collector: FlowCollector<SettingUpdate?>
    ) {
        // first() waits for one selection and then stops listening, so a later change of selection
        // does not restart this collection.
        val selectionItem: ApplianceModel? = ApplianceSelectionFlow(3, handler.selectionFlow()).first()
        // A failed support check counts as unsupported, the same as a false result.
        val supported = handler.fendeTorSupport.invoke().getOrNull() ?: false
        if (supported && selectionItem != null) {
            handler.fendeTorRepository.get(selectionItem)
                // A null value goes out before the repository's values
                .onStart { SuspendInvokeAction(collector).invoke() }
                .collect {
                    collector.emit(it)
                }
        } else {
            collector.emit(value = null)
        }
    }
}
