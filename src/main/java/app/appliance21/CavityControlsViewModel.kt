/*
 * Decides which screen opens when a cavity control is tapped and publishes it as a route string in
 * Compose state. onControlSelected runs the decision through launchAction, which cancels any
 * unfinished earlier decision so that only the latest tap sets routeState. Routing checks first
 * whether the cavity is eligible, then the control type, then whether a probe program exists. The
 * temperature picker route depends on the oven family resolved from the appliance name.
 */
package app.appliance21

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.models.CalneTecLoader
import app.checkout.models.WelveViaTracker
import app.valroren.CategoryRepository
import appliance.programs.CavityChecker
import app.cooking.lookup.ProgramAvailabilityChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import appliance.oven.CavityPosition
import appliance.oven.OvenFamily
import appliance.oven.OvenFamilyResolver
import app.oven2.ItemType

class CavityControlsViewModel(savedState: SavedStateHandle) : ViewModel(), KoinComponent {

    val applianceRepository: WelveViaTracker = get()
    val welveViaRepository: CategoryRepository = get()
    private val foodProbeRepository: ProgramAvailabilityChecker = get()
    val programRepository: CalneTecLoader = get()
    private val cavityRepository: CavityChecker = get()
    /**
     * Null when no id was saved; launchAction then does nothing.
     */
    val applianceId = savedState.get<String>("applianceId")
    private var pendingJob: Job? = null

    /**
     * Null until a route is resolved; observers read it to navigate.
     */
    val routeState: MutableState<String?> = mutableStateOf(null)

    /**
     * Any suspend action receives the non-null applianceId. Starting a new action cancels the
     * previous one, so a slow lookup cannot overwrite a newer result.
     */
    fun launchAction(action: suspend (String) -> Unit) {
        if (applianceId != null) {
            pendingJob?.cancel(null)
            pendingJob = viewModelScope.launch {
                action(applianceId)
            }
        }
    }

    fun onControlSelected(controlType: ItemType, cavityPosition: CavityPosition) {
        launchAction { id ->
            routeState.value = resolveFoodProbeRoute(this, controlType, id, cavityPosition)
        }
    }

    /**
     * FENIX ovens get their own picker route; every other family, including unresolved names, uses
     * the generic one.
     */
    private suspend fun resolveTemperaturePickerRoute(applianceId: String, cavityName: String): String {
        val originalName = programRepository.getApplianceName(applianceId)
        return when (OvenFamilyResolver.resolve(originalName)) {
            OvenFamily.FENIX -> "fenixCalleTecTemperaturePickerViewRoute/$applianceId/$cavityName"
            else -> "calleTecTemperaturePickerViewRoute/$applianceId/$cavityName"
        }
    }

    private companion object {
        /**
         * Receives the view model explicitly because the companion has no instance of its own.
         */
        private suspend fun resolveFoodProbeRoute(
            viewModel: CavityControlsViewModel,
            controlType: ItemType,
            applianceId: String,
            cavityPosition: CavityPosition
        ): String {
            val cavityName = cavityPosition.name
            // An eligible cavity goes to the running-program screen whatever control type was
            // tapped.
            return if (viewModel.cavityRepository.isEligibleCavity(applianceId, cavityPosition)) {
                "assistedFoodProbeRunningProgramViewRoute/$applianceId/$cavityName"
            } else {
                // For example, FOOD_PROBE_TEMPERATURE on a non-eligible cavity opens the
                // temperature picker, and any other type falls through to the program check.
                when (controlType) {
                    ItemType.FOOD_PROBE_TEMPERATURE -> viewModel.resolveTemperaturePickerRoute(applianceId, cavityName)
                    else -> viewModel.resolveProbeProgramRoute(applianceId, cavityPosition)
                }
            }
        }
    }

    private suspend fun resolveProbeProgramRoute(applianceId: String, cavityPosition: CavityPosition): String {
        val cavityName = cavityPosition.name
        val hasProgramInCavity = foodProbeRepository.isProgramInCavity(applianceId, cavityPosition)
        // An existing program in the cavity leads to program selection; otherwise the user starts
        // by picking a protein type.
        return if (hasProgramInCavity) {
            "assistedFoodProbeProgramSelectionViewRoute/$applianceId/$cavityName"
        } else {
            "assistedFoodProbeProteinTypesViewRoute/$applianceId/$cavityName"
        }
    }

}
