/*
 * Emits one null into the wrapped collector; because FlowCollector is contravariant, a collector
 * of any nullable type fits here.
 */
package app.flow5

import kotlinx.coroutines.flow.FlowCollector

internal class SuspendInvokeAction(
    private val action: FlowCollector<Nothing?>
) {
    suspend fun invoke() {
        action.emit(null)
    }
}
