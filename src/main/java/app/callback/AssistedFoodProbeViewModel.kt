@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.callback

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity2.LabelResolver
import app.cooking.lookup.ProgramAvailabilityChecker
import app.room.lookup.ProbeRepository
import app.settings.SettingsRepository
import app.screens2.SettingsScreens3 as KoinHolder
import kotlinx.coroutines.launch

/**
 * applianceId and cavityId are read once from SavedStateHandle and may be null.
 */
class AssistedFoodProbeViewModel(savedState: SavedStateHandle) : ViewModel() {

    val foodProbeState = mutableStateOf(AssistedFoodProbeViewState(progress = false, showIntro =  false, isFoodProbeDisconnected = false, proteinTypesTexts = emptyList()))
    val navigationState = mutableStateOf(NavigateTo(false, ""))
    /**
     * Reads the current snapshot; setting foodProbeState replaces it, so copy from this before
     * writing.
     */
    val viewState: AssistedFoodProbeViewState get() = foodProbeState.value
    val applianceId: String? = savedState.get<String>("applianceId")
    val cavityId: String? = savedState.get<String>("cavityId")
    /**
     * Repositories come from the Koin root scope at construction, so they must be registered
     * before this view model is created.
     */
    val probeRepository: ProbeRepository = KoinHolder.getKoin().scopeRegistry.rootScope.get<ProbeRepository>()
    val applianceRepository: ProgramAvailabilityChecker = KoinHolder.getKoin().scopeRegistry.rootScope.get<ProgramAvailabilityChecker>()
    val settingsRepository: SettingsRepository = KoinHolder.getKoin().scopeRegistry.rootScope.get<SettingsRepository>()
    val sessionRepository: LabelResolver = KoinHolder.getKoin().scopeRegistry.rootScope.get<LabelResolver>()
    init {
        // Loading starts on construction and is cancelled along with viewModelScope.
        viewModelScope.launch {
            loadFoodProbe(this@AssistedFoodProbeViewModel)
        }
    }

    /** Hides the intro: the next state shows the probe content. */
    fun hideIntro() {
        foodProbeState.value = viewState.copy(showIntro = false)
    }

    /**
     * Picks the protein at [index] of the options (proteinTypesTexts) and asks for the program
     * selection of that protein on this appliance's cavity: the route carries the protein's name, as the tree's
     * picker callback (app.navigation.events.CallbackAdapter kind 2) builds it and the program selection reads it.
     */
    fun selectProtein(index: Int) {
        val protein = appliance.protein.ProteinType.entries[index].name
        navigationState.value = NavigateTo(true, "assistedFoodProbeProgramSelectionViewRoute/$applianceId/$cavityId/$protein")
    }
}
