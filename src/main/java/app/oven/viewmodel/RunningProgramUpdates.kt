package app.oven.viewmodel

import appliance.oven.CavityPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import outcome.Outcome
import oven.model.OvenProgramKind
import appliance.oven.CookingCategory

/**
 * One read of the oven for the food probe's running program (app.dispatch.SuspendDispatchCollector
 * kind 12 as [ApplianceViewModel] starts it over ApplianceLookup.observe, whose values are the oven's
 * outcomes): the cavity's food probe and target temperatures, the oven's name, its program as the
 * breadcrumbs and whether it steams. When the probe has reached its target and the cavity no longer
 * runs, the screen goes back to the oven's expanded view and the observation ends ([scope]); a failed
 * read ends it too.
 */
internal fun ApplianceViewModel.onRunningOven(value: Any?, scope: CoroutineScope) {
    val oven = (value as? Outcome.Success<*>)?.value as? appliance.oven.Appliance
    if (oven == null) {
        if (value is Outcome.Failure) scope.cancel()
        return
    }
    val cavity = oven.cavityFor(CavityPosition.fromName(cavityId))
    val probe = cavity.displayFoodProbeTemperature.value().coerceAtLeast(0)
    val target = cavity.targetFoodProbeTemperature.value().coerceAtLeast(0)
    val program = cavity.programName.orEmpty()
    // A program of the steam category steams (the oven programs' table, oven.model.OvenProgramKind).
    val isSteam = OvenProgramKind.entries.firstOrNull { it.name == program }?.category == CookingCategory.STEAM
    viewState.value = createViewState(probe, target, oven.name, program, isSteam)
    if (target > 0 && probe >= target && cavity.state != appliance.oven.MelroZa.RUNNING) {
        scope.cancel()
        navigationState.value = navigationState.value.copy(
            needsProcessing = true,
            destination = "appliance_card_expanded/ovenExpandedViewRoute/$applianceId",
            isBackToExpandedView = true,
        )
    }
}
