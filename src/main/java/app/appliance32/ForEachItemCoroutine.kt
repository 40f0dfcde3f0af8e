/*
 * Emits one UpdateApplianceFromModel per appliance in the current core state, each rebuilt through
 * ApplianceMapper with a lifetime model made from the request.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.ui11.ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector

internal class ForEachItemCoroutine(
    private val request: HepaUidPicker3,
    private val repository: AppState,
) {

    suspend fun invoke(collector: FlowCollector<Message>) {
        val updatedApplianceIds = mutableListOf<String>()
        // A null appliance list returns at once; an empty list also emits nothing.
        val appliances = repository.coreState.applianceState.appliances ?: return
        var i = 0
        // The index loop visits every appliance in list order, so the messages follow that order.
        while (i < appliances.size) {
            val appliance = appliances[i]
            updatedApplianceIds += appliance.id

            collector.emit(
                UpdateApplianceFromModel(
                    ApplianceMapper.applyApplianceTransformWithDefaults(
                        appliance,
                        lifetimeModel = ActionCaseFunction(request, 15),
                    )
                )
            )
            i++
        }
    }
}
