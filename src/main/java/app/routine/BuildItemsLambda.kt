/*
 * Builds the appliance list shown when starting a routine and emits it as one FilterUpdate. Each
 * appliance in the app state becomes an ApplianceItem, which is flagged unsupported when its type
 * id is in the routines state's unsupported set. The full list travels with the names of the
 * supported items and a warning flag.
 */
package app.routine

import kotlinx.coroutines.flow.FlowCollector
import app.routine.ApplianceNames as LabelResolver
import app.care.debugmenu.AppState

class BuildItemsLambda(
    private val store: RoutineStartState,
    private val routine: AppState,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val routine2 = routine

        val appliances = routine2.applianceState.applianceList.appliances

        val routineState = routine2.routinesState

        // A null appliance list gives an empty item list, so the warning then shows only when it
        // is forced.
        val items = appliances?.map {
            ApplianceItem(
                it.id,
                it.info?.typeId,
                it.name,
                it.name,
                LabelResolver.resolveName(
                    it.id,
                    routine2.applianceState.applianceList.appliances ?: emptyList()
                ),
                routineState.unsupportedTypes.contains(it.info?.typeId)
            )
        } ?: emptyList()

        val supportedItems = items.filter { !it.isUnsupported }
        val supportedNames = supportedItems.map { it.displayName }
        // Supported items whose display name is null are left out of the name list.
        val supportedNameList = supportedNames.filterNotNull()

        // The warning shows when enabled and either an item is unsupported or it is forced
        val showWarning = routineState.warningEnabled &&
            (items.any { it.isUnsupported } || routineState.forceWarning)

        val update = FilterUpdate(
            items,
            supportedNameList,
            showWarning
        )

        collector.emit(update)
    }
}
