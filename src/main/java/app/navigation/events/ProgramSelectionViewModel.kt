/*
 * Holds the state of a cooking program selection: ids read from the saved state, services resolved
 * through Koin, and Compose state holders that the screen reads. On creation a coroutine in
 * viewModelScope loads all programs, reads the oven name, filters the programs by the current
 * doneness and merges the first remaining program's formatted temperatures into the view state.
 * getProgramsByDoneness narrows filteredPrograms and, for a steam probe, lets selectProgram pick
 * selectedProgram by the view state's steam flag. The save button only writes the navigation
 * holder.
 */
package app.navigation.events

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.checkout.models.CalneTecLoader
import app.connectivity2.LabelResolver
import app.cooking.lookup.ProbeRangeSource
import app.cooking.lookup.ProgramFilter
import app.cooking.lookup.ProgramLookup
import app.cooking.lookup.ProgramRepository
import app.cooking.lookup.ProteinTypeFilter
import app.timer2.OvenApiClient
import app.navigation.events.NavigateToEvent as MenuOptionKindD
import app.navigation.events.SavingProgramFailed as RoutineListState
import programselection.NavigateToDonenessEvent as AccountAlertState
import appliance.oven.CookingMode2
import appliance.oven.Doneness
import appliance.oven.FanFunction
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.navigation.events.getDeviceName

class ProgramSelectionViewModel(
    savedState: SavedStateHandle
) : ViewModel(), KoinComponent {

    /**
     * Its initializer runs before every field declared below it, including the Koin services, so
     * this first state must not touch stringResolver or getViewState.
     */
    val viewStateHolder = mutableStateOf(
        buildViewState(ovenName = "", donenessLevels = emptyList(), temperatures = emptyList())
    )

    val probeStateHolder = mutableStateOf(
        MenuOptionKindD("", false, false)
    )

    val steamStateHolder = mutableStateOf(
        RoutineListState(false)
    )

    val temperatureStateHolder = mutableStateOf(
        AccountAlertState("", "", false)
    )

    /** The navigation this screen asks for; the save step sets it once the program is sent. */
    val navigationHolder = mutableStateOf(ProgramSelectionNavigation())

    /** The error dialog of this screen; the save step shows it when sending the program fails. */
    val errorState = mutableStateOf(ErrorDialogState())

    /**
     * Read once from the saved state; buildViewState uses applianceId to choose between merging
     * into the current state and returning defaults.
     */
    val cavityId: String? =
        savedState["cavityId"]
    val applianceId: String? =
        savedState["applianceId"]

    var selectedProtein: String? = savedState["selectedProtein"]

    var lastTemperature: Int? = null

    lateinit var initialValues: InitiallySetValues

    var doneness: Doneness = Doneness.RARE

    var programs: List<Int> = emptyList()
    var allPrograms: List<FanFunction> = emptyList()
    /**
     * Starts equal to allPrograms after loading; each getProgramsByDoneness call replaces it.
     */
    var filteredPrograms = emptyList<FanFunction>()

    /**
     * Set only by selectProgram; null before that call (the save step then sends nothing).
     */
    var selectedProgram: FanFunction? = null

    val settingsService: CalneTecLoader = get()
    val stringResolver: LabelResolver = get()
    private val steamProgramRepository: ProbeRangeSource = get()
    private val probeProgramRepository: ProteinTypeFilter = get()
    private val programFilter: ProgramFilter = get()
    private val temperatureFormatter: OvenApiClient = get()
    val probeConnectionRepository: ProgramLookup = get()
    private val programRepository: ProgramRepository = get()

    init {
        viewModelScope.launch {
            // Must be assigned before getProgramsByDoneness below, which iterates allPrograms.
            allPrograms = programRepository.getAllPrograms()
            filteredPrograms = allPrograms
            val ovenName = settingsService.getDeviceName(applianceId, cavityId)
            // Uses the default RARE doneness and false, so no program is selected yet.
            val supportedTemperatures = getProgramsByDoneness(doneness, false)
            viewStateHolder.value = buildViewState(
                ovenName,
                Doneness.values().toList(),
                supportedTemperatures
            )
        }
    }


    fun selectProgram(programs: List<FanFunction>, isSteam: Boolean) {
        val cookingMode = if (isSteam) {
            CookingMode2.STEAM
        } else {
            CookingMode2.TRUE_FAN
        }

        // Throws NoSuchElementException when no program has the wanted mode, an empty list
        // included; with two STEAM programs the earlier one wins.
        selectedProgram = programs.first {
            it.cookingMethod == cookingMode
        }
    }


    // Also called while the view model is being constructed, when applianceId is still null.
    fun buildViewState(
        ovenName: String?,
        donenessLevels: List<Doneness>?,
        temperatures: List<Int>?
    ): AssistedFoodProbeProgramSelectionViewState {
        // With no applianceId in the saved state, the init load also lands in the else branch, so
        // the screen keeps the empty defaults.
        if (this.applianceId != null) {
            val formattedTemperatures = formatTemperatures(temperatures)

            // Copying the current state keeps progress, doneness index, probe, steam and saving
            // flags; the first formatted temperature becomes the selection.
            val newState = getViewState().copy(
                ovenName = ovenName.orEmpty(),
                donenessLevels = donenessLevels.orEmpty(),
                selectedTemperature = formattedTemperatures.firstOrNull().orEmpty(),
                availableTemperaturesFormatted = formattedTemperatures,
                hasDataChanged = true,

                )

            return newState
        } else {
            return AssistedFoodProbeProgramSelectionViewState(
                progress = false,
                ovenName = "",
                donenessLevels = emptyList(),
                selectedDonenessIndex = Doneness.RARE.ordinal,
                selectedTemperature = "",
                availableTemperaturesFormatted = emptyList(),
                isFoodProbeDisconnected = false,
                hasDataChanged = false,
                isSteamOn = false,

                )
        }
    }

    fun formatTemperatures(temperatures: List<Int>?): List<String> {
        // A null list yields an empty list; each value is passed as text to the Temp_DegreesOnly
        // format, so [60, 70] gives two strings in the same order.
        return temperatures?.map {
            stringResolver.getFormattedString(
                Keys.of("Temp_DegreesOnly"),
                it.toString()
            )
        }
            ?: emptyList()
    }

    fun getTemperatureState(): AccountAlertState {
        return temperatureStateHolder.value
    }

    fun getProbeState(): MenuOptionKindD {
        return probeStateHolder.value
    }

    fun getProgramsByDoneness(doneness: Doneness, isSteamProbe: Boolean): List<Int> {
        val keptPrograms = mutableListOf<FanFunction>()
        var isDonenessAvailable = true

        // A program without a doneness means the programs are not split by doneness: keep them all.
        for (program in allPrograms) {
            // The scan stops at the first null: with [A RARE, B null], A is already kept but
            // filteredPrograms still becomes all programs.
            if (program.doneness == null) {
                isDonenessAvailable = false
                break
            }
            // For [A RARE, B MEDIUM, C RARE] and RARE, A and C are kept and A's temperatures are
            // returned.
            if (program.doneness == doneness) {
                keptPrograms.add(program)
            }
        }

        // An empty allPrograms leaves the flag true, giving an empty list here and an empty
        // result.
        filteredPrograms = if (isDonenessAvailable) keptPrograms else allPrograms

        if (isSteamProbe) {
            // Reads isSteamOn from the current view state, not from a parameter; an empty filtered
            // list makes selectProgram throw.
            selectProgram(filteredPrograms, getViewState().isSteamOn)
        }

        // Only the first kept program supplies the temperatures; none kept gives an empty list.
        return filteredPrograms.firstOrNull()?.let { bestProgram ->
            bestProgram.temperatures.toList()
        } ?: emptyList()
    }

    fun getViewState(): AssistedFoodProbeProgramSelectionViewState {
        return viewStateHolder.value
    }

    fun currentNavigation(): ProgramSelectionNavigation = navigationHolder.value

    /** Keeps the selected program and goes back from the selection. */
    fun onSaveButtonClicked() {
        // Sets navigate and popUpTo together; nothing else changes, and currentNavigation returns
        // this value.
        navigationHolder.value = ProgramSelectionNavigation(navigate = true, popUpTo = true)
    }
}
