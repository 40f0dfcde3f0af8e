package dorraLio

import app.appliance18.ApplianceCompatibilityChecker
import app.appliance18.CavityResolver
import app.handlers.DispatchAction
import app.ui10.ScreenHelpers
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import co.DeviceModel
import outcome.Outcome

/*
 * The timer screen's calls in the form DorraLioViewModel makes them: the oven arrives as the
 * loading outcome of the oven store, its cavity and timer picker come from the timer use cases.
 */

/** The timer picker's hour callback (DispatchAction's oven timer kind, 13) for [viewModel] with the picker's [timerConfig]. */
internal fun DispatchAction(viewModel: DorraLioViewModel, timerConfig: DeviceModel?): DispatchAction =
    DispatchAction(13, viewModel, timerConfig)

/** The cavity shown before the oven has loaded: an empty one. */
internal fun ScreenHelpers.defaultState(): OvenCavity = emptyOvenCavity()

/** The loaded oven, or null while it failed to load. */
private val Outcome<*>.oven: OvenStatus? get() = get() as? OvenStatus

/** The cavity at [position] of the loaded oven; an empty cavity when the oven did not load. */
internal fun CavityResolver.resolve(appliance: Outcome<*>, position: CavityPosition): OvenCavity =
    appliance.oven?.cavityFor(position) ?: ScreenHelpers.emptyOvenCavity()

/**
 * The timer picker of the loaded oven's main cavity: the durations its running program allows,
 * grouped by hour; null when the oven did not load or its program allows no timer.
 */
internal fun ApplianceCompatibilityChecker.resolve(appliance: Outcome<*>): DeviceModel? {
    val oven = appliance.oven ?: return null
    return resolver.resolveProgram(oven.id, oven.cavityFor(CavityPosition.fromName(null)))
}

/** The view state for the oven as the store's outcome gives it. */
internal fun DorraLioViewModel.buildViewState(
    melroZa: Outcome<*>,
    cavity: OvenCavity,
    timerConfig: DeviceModel?,
    fenixStopButtonVisible: Boolean,
): DorraLioViewState = buildViewState(melroZa.oven, cavity, timerConfig, fenixStopButtonVisible)
