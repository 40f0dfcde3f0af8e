/*
 * Patches one appliance according to an integer mode, casting the shared Action2 to the concrete
 * action type that mode expects, so a mismatched mode and action throws ClassCastException. Mode 0
 * runs the appliance-specific updater, modes 1 and 2 go through an editor looked up for the
 * appliance, mode 3 merges history into a ListItemState, and every other mode recomputes an
 * ApplianceWrapper's state. The result is null only when modes 1 or 2 find no editor, or when the
 * mode 0 updater itself returns null.
 */
package app.core2

import app.actions.UpdateApplianceAction
import app.airquality.ApplianceCommand
import app.appliance32.LoadAirQualityHistoricalDataDone
import app.appliance32.LoadLatestOutdoorAirQualityValueDone
import app.appliance32.SetMidasHistoryEffect
import app.appliance.Appliance
import app.appliance.model.CalneTec
import wellbeing.ListItemState
import app.statecalc.StateCalculator
import app.updates.ApplianceUpdaters
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper

// Applies the change carried by the action to an appliance; the mode selects the kind of change.
class AppliancePatchMapper(
    private val mappers: ApplianceMappers,
    private val action: Action2,
    private val mode: Int
) : Function1<Appliance, Appliance?> {

    override fun invoke(
        it: Appliance,
    ): Appliance? = when (mode) {
        // CalneTec entries are returned unchanged; other appliances are updated with the
        // action's data and their stored settings, which may be null.
        0 -> if (it is CalneTec) it else {
            // The settings are null when the source has no current value or has no entry for this
            // id, and the updater receives that null as it is.
            val settings = mappers.settingsSource.current()?.settingsFor(it.id)
            ApplianceUpdaters.forAppliance(it).update(
                it,
                (action as UpdateApplianceAction).data,
                settings
            )
        }
        // editorFor may return null, and the safe call then makes the whole result null instead of
        // returning the appliance unchanged.
        1 -> mappers.editors.editorFor(it)?.applyHistory(
            it,
            (action as LoadAirQualityHistoricalDataDone).start.value,
            action.end.value,
            action.values,
            action.interval
        )
        2 -> mappers.editors.editorFor(it)?.applyLatest(
            it,
            (action as LoadLatestOutdoorAirQualityValueDone).value,
            action.timestamp
        )
        // The action's history is the receiver of mergeWith and the item's existing history is the
        // argument, so the merge order follows the action.
        3 -> (it as ListItemState).copy(
            history = (action as SetMidasHistoryEffect).history.mergeWith(it.history)
        )
        else -> {
            val wrapper = it as ApplianceWrapper
            val command = action as ApplianceCommand
            val history = command.history
            // Any non-null error object counts as an error, whatever it holds.
            val hasError = wrapper.error != null
            // The same airQuality value goes into the state calculation and into the stored field,
            // so the computed state and the stored air quality come from one command.
            val airQuality = command.airQuality
            wrapper.copy(
                state = StateCalculator.calculate(
                    wrapper.program,
                    wrapper.powerState,
                    wrapper.fanLevel,
                    wrapper.operationMode,
                    wrapper.filterStatus,
                    wrapper.sensorData,
                    wrapper.schedule,
                    hasError,
                    wrapper.childLock,
                    wrapper.connection,
                    airQuality
                ),
                history = history,
                airQuality = airQuality,
            )
        }
    }
}
