/*
 * Renames a known appliance. If its id is not in the settings list nothing happens, and a blank
 * name only ends the update. Otherwise the rename request is made and NameUpdateFinished is
 * emitted whatever the outcome. A failure puts a save-failed effect with no details on the effects
 * flow. A success puts a name-updated effect carrying the id and the new name there, then reloads
 * the appliance list.
 */
package app.core2

import app.api.Keys
import app.care.debugmenu.AppState
import app.websocket.LoadAppliances
import app.recipe.update.RecipeUpdater
import app.wellbeing.reducer.Action2
import app.ui11.ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.Pair

class UpdateNameCoroutine(
    private val action: Action2,
    private val effects: MutableSharedFlow<Any?>,
    private val state: AppState,
    private val deps: ApplicationDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val appliance = state.coreState.settings.appliances?.find {
            it.id == (action as UpdateApplianceName).applianceId
        } ?: return

        // A blank name, such as "   ", is refused without a request: only the update's end is emitted.
        if ((action as UpdateApplianceName).applianceName.isBlank()) return collector.emit(NameUpdateFinished)

        val updateName = (deps.commandRepository as RecipeUpdater).renameAppliance(
            (action as UpdateApplianceName).applianceId,
            (action as UpdateApplianceName).applianceName
        )

        // Emitted before the result is checked, so the update ends on both success and failure.
        collector.emit(NameUpdateFinished)

        if (!updateName.success) {
            effects.emit(
                UpdateApplianceNameEffect(
                    success = false,
                    message = Keys.textKey("snackbar_save_failed"),
                    applianceDetails = null
                )
            )
            return
        }

        // The first value is the appliance id and the second is the new name.
        val pair = Pair<String, String>(
            (action as UpdateApplianceName).applianceId,
            (action as UpdateApplianceName).applianceName
        )
        effects.emit(
            UpdateApplianceNameEffect(
                success = true,
                message = Keys.textKey("Snackbar_NameUpdated"),
                applianceDetails = pair
            )
        )


        // The list is read again, so it shows the appliance under its new name.
        collector.emit(LoadAppliances(true))
    }
}
