/*
 * Resets the current filter's indication on the appliance and reports the outcome through view
 * model state. It applies ModuleLambda(17), optionally starts a FilterStateCollector, and sends
 * one control command built from the filter type. It then shows an error on failure or applies
 * ModuleLambda(18) on success.
 */
package app.dispatch

import app.api.Keys
import app.appliance17.ControlCommand
import app.brightness.FilterIndication
import app.brightness.FilterKind
import app.commands.sendCommands
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.di.ModuleLambda
import appliance.cooking.ui.LightControlEvent

/**
 * Resets the indication of the current filter on the appliance and reports the outcome
 * through the hood filter guide state.
 */
class ResetFiltersAction(val viewModel: HoodFilterGuideViewModel, val filterGuide: LightControlEvent?) {
    suspend operator fun invoke() {
        viewModel.updateState(ModuleLambda(17))

        // Launched in the view model scope, so this call goes on to send the command instead of
        // waiting for the collection.
        if (filterGuide != null) viewModel.launchInScope { FilterStateCollector(viewModel, filterGuide)() }

        // Any kind other than the three listed, such as UNKNOWN, maps to the UNKNOWN label, and
        // the command is still sent.
        val filterIndicationType = when (viewModel.filterType) {
            FilterKind.GREASE -> FilterIndication.FILTER_GREASE_INDICATION.label()
            FilterKind.CHARCOAL -> FilterIndication.FILTER_CHARCOAL_INDICATION.label()
            FilterKind.TVOC -> FilterIndication.FILTER_TVOC_INDICATION.label()
            else -> FilterIndication.UNKNOWN.label()
        }
        // The grease filter indication is sent as text, the others as a boolean.
        val filterIndicationValue: Any = if (viewModel.filterType == FilterKind.GREASE) "FALSE" else false

        val params = arrayOf(ControlCommand(filterIndicationType, filterIndicationValue))
        val result = sendCommands(viewModel.filterResetUseCase, viewModel.applianceId, params)
        when (result) {
            is FailureOutcome -> {
                // hoodModel.isOn picks the general error key; otherwise the singular one is used.
                HoodFilterGuideViewModel.showError(viewModel, if (viewModel.state().hoodModel.isOn)
                    viewModel.resources.getString(Keys.keyOf("Snackbar_FiltersReset_Err"))
                else
                    viewModel.resources.getString(Keys.keyOf("Snackbar_FiltersReset_Singular_Err")))
            }
            is ProbeResultSuccess -> {
                viewModel.updateState(ModuleLambda(18))
            }
        }
    }
}
