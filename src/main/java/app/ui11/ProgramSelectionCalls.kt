package app.ui11

import androidx.lifecycle.viewModelScope
import app.api.TextKey
import app.navigation.events.AssistedFoodProbeProgramSelectionViewState
import app.navigation.events.NavigateToEvent
import app.navigation.events.ProbeSaveContinuation
import app.navigation.events.ProgramSelectionViewModel
import appliance.oven.Doneness
import app.cooking.lookup.ProteinTypeFilter
import appliance.protein.ProteinType
import kotlinx.coroutines.launch
import programselection.NavigateToDonenessEvent

// What the oven function assistant screen (OvenAssistantScreens.kt) asks of its view model and
// state under other names than the classes give them.

/** The screen's state. */
val ProgramSelectionViewModel.viewState: AssistedFoodProbeProgramSelectionViewState
    get() = getViewState()

/** The pending navigation to the probe screens (or back, with an empty destination). */
val ProgramSelectionViewModel.probeState: NavigateToEvent
    get() = getProbeState()

/** The pending navigation to the doneness screen. */
val ProgramSelectionViewModel.temperatureState: NavigateToDonenessEvent
    get() = getTemperatureState()

/** Picks the temperature at [index] of the offered ones (the one the save step sends, as CallbackAdapter kind 0 keeps it). */
fun ProgramSelectionViewModel.selectTemperature(index: Int) {
    val state = getViewState()
    val temperature = state.availableTemperaturesFormatted.getOrNull(index) ?: return
    programs.getOrNull(index)?.let { lastTemperature = it }
    viewStateHolder.value = state.copy(selectedTemperature = temperature, hasDataChanged = true)
}

/**
 * Picks the doneness level at [index]: as the tree's probe load step (ProbeLoadContinuation, left out) does for its
 * defaults, the programs are those of the chosen protein, the program of the level and the steam choice is selected,
 * and the temperatures offered become its own, the first one picked (what the save step sends).
 */
fun ProgramSelectionViewModel.selectDoneness(index: Int) {
    val state = getViewState()
    val level = state.donenessLevels.getOrNull(index) ?: return
    doneness = level
    allPrograms = ProteinTypeFilter.filterByProteinType(ProteinType.fromName(selectedProtein))
    programs = if (allPrograms.isEmpty()) emptyList() else getProgramsByDoneness(level, true)
    lastTemperature = programs.firstOrNull()
    val temperatures = formatTemperatures(programs)
    viewStateHolder.value = getViewState().copy(
        selectedDonenessIndex = index,
        availableTemperaturesFormatted = temperatures,
        selectedTemperature = temperatures.firstOrNull() ?: "",
        hasDataChanged = true,
    )
}

/** Turns the steam option on or off ([isOn]). */
fun ProgramSelectionViewModel.toggleSteamOption(isOn: Boolean) {
    viewStateHolder.value = getViewState().copy(isSteamOn = isOn, hasDataChanged = true)
    // As CallbackAdapter kind 1: the program of the new steam choice, once a doneness level chose the programs.
    if (selectedProgram != null) selectProgram(filteredPrograms, isOn)
}

/** The back button: asks the screen to go back (an empty destination). */
fun ProgramSelectionViewModel.onBackClicked() {
    probeStateHolder.value = NavigateToEvent("", true, false)
}

/** Sends the chosen program and temperature to the oven ([ProbeSaveContinuation]). */
fun ProgramSelectionViewModel.persistChanges() {
    // Nothing chosen to send (no doneness level picked): back leaves the screen, as its close button does.
    if (selectedProgram == null) return onBackClicked()
    viewModelScope.launch { ProbeSaveContinuation(this@persistChanges).invoke(this) }
}

/** The doneness levels offered. */
val AssistedFoodProbeProgramSelectionViewState.availableDonenessLevels: List<Doneness>
    get() = donenessLevels

/** The text key of the level's name. */
val Doneness.labelKey: TextKey
    get() = title
