/*
 * After capabilities load, emits one ApplianceItemCommand with a null second argument for each
 * ApplianceWrapper in the list, in list order. A null appliance list returns without emitting
 * anything.
 */
package app.appliance32

import app.core2.LoadCapabilitiesDone
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import kotlinx.coroutines.flow.FlowCollector

class FilterWrappedItemsCoroutine(
    private val source: Action2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        val appliances =
            (source as LoadCapabilitiesDone).appliances
                ?: return
        val wrappers =
            appliances
                .filterIsInstance<ApplianceWrapper>()

        wrappers.forEach {
            flow.emit(ApplianceItemCommand(it.applianceId, null))
        }
    }
}
