package app.temperature2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.models.ApplianceLookup
import app.connectivity2.CacheManager
import app.connectivity2.LabelResolver
import app.cooking.ProgramRepository
import app.sensor.CookingRepository
import app.timer2.SearchRepository
import app.ui10.ApplianceUtils
import app.utils.indexOfSelected
import app.api.Keys
import app.appliance.model.CalneTec
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ResourceStrings
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import appliance.oven.OvenProgram
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OvenTemperatureViewModel(savedStateHandle: SavedStateHandle) :
        ViewModel(), KoinComponent {

    var selectedIndex = 0
    val applianceId: String? = savedStateHandle["applianceId"]

    val cavityId: CavityPosition =
        CavityPosition.fromName(savedStateHandle["cavityId"])

    val settingsRepository = get<CacheManager>()

    val applianceLookup = get<ApplianceLookup>()
    val labelResolver = get<LabelResolver>()

    val cookingRepository = get<ProgramRepository>()

    val setTemperatureUseCase = get<SearchRepository>()

    val cookingRepositoryFlag = get<CookingRepository>()
    /**
     * buildState runs during construction with null values, so it takes the final branch and
     * returns the default state before pickerState holds a value.
     */
    val _pickerState = mutableStateOf(buildState(null, null, null, ""))
    var pickerState by _pickerState
    /** The holder of [tooltipState]: the screen writes the shown message back through it. */
    val tooltipMutableState = mutableStateOf(ShowInfoMessage("", "", false))
    var tooltipState by tooltipMutableState

    /** The holder of [steamifyState]: the screen clears the navigation through it once done. */
    val navigationMutableState = mutableStateOf(NavigateTo(false, ""))
    var steamifyState by navigationMutableState

    /** The holder of [loadingState] (whether saving the temperature failed and is yet to be shown). */
    val saveFailedMutableState = mutableStateOf(SavingTemperatureFailedState(false))
    var loadingState by saveFailedMutableState

    var showTooltip: Boolean = false

    fun formatValues(values: List<Int>?): List<String> {
        return values?.map { labelResolver.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), it.toString()) }
                ?: emptyList() // Ensure it always returns a list
    }

    // Builds the picker state; an empty formatted list shows the failure message instead.
    fun buildState(
        values: List<Int>?,
        selectedValue: Int?,
        program: CookingItem?,
        tooltipText: String
    ): OvenTemperaturePickerViewState {
        val formattedValues = formatValues(values)
        // Both values and program must be present; otherwise the picker resets to an empty default
        // state without showing any message.
        return if (values != null && program != null) {
            // Reached only when values is an empty list, since formatValues maps element for
            // element.
            if (formattedValues.isEmpty()) {
                tooltipState = tooltipState.copy(
                    needsProcessing = true,
                    message = labelResolver.getString(Keys.keyOf("Snackbar_ActionFailed"))
                )
                // Failure here also sets the navigation flag, so the screen shows the message and
                // moves on instead of an empty picker.
                steamifyState = steamifyState.copy(needsProcessing = true)
                OvenTemperaturePickerViewState()
            } else {
                // Steam programs suppress the generic tooltip and get a program-specific
                // temperature tooltip instead.
                val isSteamify = program is OvenProgram &&
                        listOf(OvenProgram.STEAMIFY, OvenProgram.STEAM_FRY).contains(program)
                // selectedIndex is mirrored into a field so it stays readable outside the picker
                // state.
                selectedIndex = values.indexOfSelected(selectedValue)
                pickerState.copy(
                    progress = false,
                    selectedValueIndex = selectedIndex,
                    selectedValue = formatValues(listOf(selectedValue ?: 0)).first(),
                    availableValues = values,
                    availableValuesFormatted = formattedValues,
                    isTooltipNeeded = pickerState.isTooltipNeeded && !isSteamify,
                    tooltipText = tooltipText,
                    selectedProgram = program,
                    isSteamify = isSteamify,
                    steamifyTemperatureTooltip = if (isSteamify) {
                        ApplianceUtils.steamifyTemperatureTooltip(program as OvenProgram, selectedValue ?: 0)
                    } else {
                        null
                    }
                )
            }
        } else {
            OvenTemperaturePickerViewState()
        }
    }

    // The picker's state and messages under the names the state collectors use (StateCollector
    // kind 14, which loads the temperatures).

    /** The holder of [pickerState]. */
    val state: MutableState<OvenTemperaturePickerViewState>
        get() = _pickerState

    fun currentState(): OvenTemperaturePickerViewState = pickerState

    /** The holder of the message the screen shows ([tooltipState]): an error, say. */
    val dialogState: MutableState<ShowInfoMessage>
        get() = tooltipMutableState

    fun currentDialog(): ShowInfoMessage = tooltipState

    /** The cavity the picker sets the temperature of. */
    val cavity: CavityPosition
        get() = cavityId

    /** Whether the oven shows temperatures in Fahrenheit (the cavity says so when it loads). */
    var isFahrenheit: Boolean = false

    /** The label key of the picker's temperatures. */
    val label: String
        get() = "Temp_DegreesOnly"

    /** The text resources the picker's texts come from. */
    val resourceStrings: ResourceStrings
        get() = ResourceStrings

    /** The app's feature flags (assisted programs take their temperature text from them). */
    val featureFlags: FeatureToggleManager by lazy { get<FeatureToggleManager>() }

    /**
     * The text on the temperatures available for [program] (see [AvailableTempsInfoCoroutine]),
     * with the oven's identity ([region]) choosing its labels; empty when the oven's identity is
     * not known.
     */
    suspend fun programText(program: CookingItem, label: String, region: CalneTec?): String =
        region?.let { AvailableTempsInfoCoroutine(this, program, label, it).invoke() } ?: ""

    /**
     * Both coroutines start concurrently in viewModelScope and are cancelled when the view model
     * is cleared.
     */
    init {
        viewModelScope.launch { getTemperatureCoroutineLambda(this@OvenTemperatureViewModel) }
        viewModelScope.launch { stateRefreshCoroutine(this@OvenTemperatureViewModel) }

    }

}
