package app.factories

import analytics.NoopTracker
import app.analytics.AnalyticsTracker
import app.boost4.HoodFanSpeedViewModel
import app.brightness.FilterKind
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.coroutine.HoodEvsaTecViewModel
import app.dispatch.HoodFilterGuideViewModel
import app.dispatch.HoodFilterViewModel
import app.dispatch.HoodViewModel
import app.fan.SessionViewModel
import app.filter4.EvlaTorViewModel
import app.hood2.ProvisioningViewModel
import app.remote.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions of the hood module's view models (app.scheduler.info.SemanticsMapper kind 20),
 * selected by [kind]: each builds its view model with the scope's analytics tracker and the
 * parameters that the screen passes (the appliance id first; the filter screens add the filter
 * kind). The kinds are numbered as the module registers them:
 * 16 EvlaTorViewModel, 17 HoodFilterViewModel, 18 AnalyticsTracker, 19 HoodFilterGuideViewModel,
 * 20 SessionViewModel, 21 ProvisioningViewModel, 22 HoodViewModel, 23 HoodFanSpeedViewModel,
 * 24 HoodEvsaTecViewModel, 25 HoodEvsaTecRecirculationViewModel, 26 the hood's MainViewModel.
 */
class ViewModelFactories(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        16 -> EvlaTorViewModel(scope.tracker(), parameters.applianceId())
        17 -> HoodFilterViewModel(scope.tracker(), parameters.values[0] as String, parameters.values[1] as FilterKind)
        // The hood module's tracker sends nothing, as the merged definitions' kind 18 (NoopTracker).
        18 -> NoopTracker
        19 -> HoodFilterGuideViewModel(scope.tracker(), parameters.values[0] as String, parameters.values[1] as FilterKind)
        20 -> SessionViewModel(scope.tracker(), parameters.applianceId())
        21 -> ProvisioningViewModel(scope.tracker(), parameters.applianceId())
        22 -> HoodViewModel(scope.tracker(), parameters.applianceId())
        23 -> HoodFanSpeedViewModel(scope.tracker(), parameters.applianceId())
        // The odor filter mode screen's model of this shape takes no parameters.
        24 -> HoodEvsaTecViewModel()
        25 -> HoodEvsaTecRecirculationViewModel(scope.tracker(), parameters.applianceId())
        26 -> MainViewModel(scope.tracker(), parameters.applianceId())
        else -> throw IllegalArgumentException("No hood view model definition of kind $kind")
    }

    private fun Scope.tracker(): AnalyticsTracker = get(AnalyticsTracker::class, null, null)

    /** The first String parameter: the appliance id; a definition asked without one fails. */
    private fun ParametersHolder.applianceId(): String =
        getOrNull(String::class) ?: throw IllegalStateException("No value found for type 'kotlin.String'")
}
