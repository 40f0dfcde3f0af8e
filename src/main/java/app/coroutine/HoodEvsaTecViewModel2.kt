package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.api.Keys
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.EvlaTorUpdater
import app.brightness.FilterToggle
import app.brightness.HoodModel
import app.connectivity2.LabelResolver
import app.support.FailureOutcome
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The state of a hood's odor filter mode screen (app/ui11/ScreenHelpersKt.kt showChangeToDuctDialog):
 * the mode chosen ([selectedFilterMode]: ON recirculates through the charcoal filter, OFF vents
 * out through a duct), the mode the hood has ([initialFilterMode]), whether the choice differs
 * from it ([isChanged]), whether a save went through ([saved]) and the hood's name.
 */
data class HoodDuctState(
    val selectedFilterMode: FilterToggle = FilterToggle.UNKNOWN,
    val initialFilterMode: FilterToggle = FilterToggle.UNKNOWN,
    val isSaving: Boolean = false,
    val saved: Boolean = false,
    val applianceName: String = "",
) {
    val isChanged: Boolean
        get() = selectedFilterMode != initialFilterMode
}

/** A message of the odor filter mode screen: [message] of [type], shown while [visible]. */
data class HoodDuctMessage(
    val visible: Boolean = false,
    val type: UpdateType = UpdateType.Info,
    val message: String = "",
) {
    /** How the message reads: a success, a failure or information. */
    enum class UpdateType { Success, Failure, Info }
}

/**
 * The view model of a hood's odor filter mode screen for the appliance [applianceId]: it follows
 * the hood's filter mode and saves the chosen one through [EvlaTorUpdater] (the odor filter tier
 * stays the hood's). [isConfirmation] and [allowedToAlterTheme] are the screen's arguments.
 */
class HoodEvsaTecViewModel2(
    val applianceId: String?,
    val isConfirmation: Boolean,
    val allowedToAlterTheme: Boolean,
) : ViewModel(), KoinComponent {

    /**
     * The form the merged definitions build (app.di.definitions.DefinitionDispatcher kind 24): with
     * the scope's analytics tracker first, which this screen's model does not report to.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") analyticsTracker: app.analytics.AnalyticsTracker,
        applianceId: String?,
        isConfirmation: Boolean,
        allowedToAlterTheme: Boolean,
    ) : this(applianceId, isConfirmation, allowedToAlterTheme)

    private val labelResolver: LabelResolver = get()
    private val mutableUiState = MutableStateFlow(HoodDuctState())
    private val mutableNameState = MutableStateFlow(HoodDuctMessage())
    private var hood: HoodModel? = null

    val uiState: StateFlow<HoodDuctState> = mutableUiState.asStateFlow()
    val nameState: StateFlow<HoodDuctMessage> = mutableNameState.asStateFlow()

    init {
        val id = applianceId
        if (id != null) {
            viewModelScope.launch {
                get<ApplianceStateSource>().observeAppliance(id, false)
                    .filterIsInstance<HoodModel>()
                    .catch { showMessage(HoodDuctMessage.UpdateType.Failure, it.message) }
                    .collect { model ->
                        hood = model
                        mutableUiState.update { state ->
                            // The hood's mode is taken as the choice until the user picks one.
                            val selected = if (state.isChanged) state.selectedFilterMode else model.filterToggle
                            state.copy(
                                selectedFilterMode = selected,
                                initialFilterMode = model.filterToggle,
                                applianceName = model.name,
                            )
                        }
                    }
            }
        }
    }

    /** The user chose [mode]. */
    fun selectFilterMode(mode: FilterToggle) {
        mutableUiState.update { it.copy(selectedFilterMode = mode, saved = false) }
    }

    /** Saves the chosen mode (the footer's save where no confirmation is needed). */
    fun save() {
        saveFilterMode(mutableUiState.value.selectedFilterMode)
    }

    /** Switches the hood to the duct (the charcoal filter off), once the user confirmed it. */
    fun switchToDuct() {
        mutableUiState.update { it.copy(selectedFilterMode = FilterToggle.OFF) }
        saveFilterMode(FilterToggle.OFF)
    }

    /** The message was shown. */
    fun clearError() {
        mutableNameState.update { it.copy(visible = false) }
    }

    /** Once a save went through (nothing left changed), the screen closes. */
    fun onFilterStateChanged(
        state: HoodDuctState,
        navController: NavController,
        isConfirmation: Boolean,
        allowedToAlterTheme: Boolean,
        args: String?,
    ) {
        if (state.saved && !state.isChanged) {
            navController.popBackStack()
        }
    }

    private fun saveFilterMode(mode: FilterToggle) {
        val model = hood
        if (model == null || mode == FilterToggle.UNKNOWN) {
            showMessage(HoodDuctMessage.UpdateType.Failure, null)
            return
        }
        mutableUiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            val result = get<EvlaTorUpdater>().updateFilterMode(model.applianceId, mode, model.evsaTecType)
            if (result is FailureOutcome) {
                mutableUiState.update { it.copy(isSaving = false) }
                showMessage(HoodDuctMessage.UpdateType.Failure, null)
            } else {
                mutableUiState.update { it.copy(isSaving = false, saved = true, initialFilterMode = mode) }
            }
        }
    }

    private fun showMessage(type: HoodDuctMessage.UpdateType, text: String?) {
        val message = text?.takeIf { it.isNotEmpty() }
            ?: labelResolver.getString2(Keys.keyOf("Error_SomethingWentWrong_Title"))
        mutableNameState.value = HoodDuctMessage(true, type, message)
    }
}
