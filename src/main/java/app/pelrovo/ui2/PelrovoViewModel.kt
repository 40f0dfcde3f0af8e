/*
 * Drives the settings screen for one tank side, keeping everything in a PelrovoTankSettingsState
 * through updateState. loadPelrovoSettings must run first: it stores the side, streams the
 * configuration into state and loads the bottle-scan flag. selectTank then saves a mode change, a
 * dose change, or only a label, reading the selections the screen has put into state. After a
 * successful mode or dose save it also saves the label. Success ends in a snackbar and navigation
 * through showDispenserChangedMessage, and failure ends in an error snackbar with progress
 * cleared.
 */
package app.pelrovo.ui2

import androidx.lifecycle.viewModelScope
import pelrovo.PelrovoSettingsFlow
import pelrovo.ChangeTankDoseParams
import pelrovo.ChangeTankModeParams
import pelrovo.EditPelrovoLabelData
import app.galrora.DetergentMode
import app.galrora.TankSide
import app.connectivity2.LabelResolver as PelrovoStringResolver
import app.config8.Dispatcher as AppDispatchers
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankModeUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankStandardDose
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.CheckScanLiquidBottleFeatureEnabled
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.EditPelrovoLabelUseCase
import app.connectivity2.TrackingDispatcher as FeatureTogglesRepository
import app.connectivity2.DatadogLogger as RemoteLogger
import app.stepper.StepperLogger as CoroutineDispatcherProvider
import app.pelrovo.ui2.asUseCase
import app.common.currentState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation13.ReservedDestinationOne as AutodoseNavManager
import app.pelrovo.ui2.PelrovoDestinations as ReservedDestination
import app.flow12.Failure as ResultError
import app.flow12.Success as ResultOk
import app.api.textKeyOf
import checkout.StatefulViewModel
import app.state.Navigate
import viewstate.NavigateBack
import viewstate.NavigateClearing
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

class PelrovoViewModel(
    dispatcher: AppDispatchers,
    val logger: RemoteLogger,
    private val navManager: AutodoseNavManager,
    private val settingsFlow: PelrovoSettingsFlow,
    val editLabelUseCase: EditPelrovoLabelUseCase,
    val stringResolver: PelrovoStringResolver,
    private val changeTankModeUseCase: ChangeTankModeUseCase,
    val changeTankStandardDoseUseCase: ChangeTankStandardDose,
    private val checkScanLiquidBottleFeatureEnabledUseCase: CheckScanLiquidBottleFeatureEnabled,
    val featureToggles: FeatureTogglesRepository,
    val dispatchers: CoroutineDispatcherProvider,
) : StatefulViewModel<PelrovoTankSettingsState>(PelrovoTankSettingsState(), dispatcher) {

    var pendingLabel: String = ""

    var isInitialized: Boolean = false

    /**
     * Holds the configuration collection so that a repeated load cancels the previous one instead
     * of running two collectors.
     */
    private var collectJob: Job? = null

    @Suppress("LongMethod")
    suspend fun selectTank(
        tankLabel: String,
    ) {
        // With no tank side loaded, nothing is saved and no progress is shown.
        val targetTankType = uiState.value.tankType
            ?: return
        val oldTankSelected = uiState.value.changeLiquidState.flow
        val oldTankMode = uiState.value
            .pelrovoConfiguration
            ?.getTank(targetTankType)
            ?.mode
        // May be null when no mode was picked; that still differs from a non-null old mode.
        val newTankMode = uiState.value.changeLiquidState.selectedMode
        val oldDose = uiState.value.tankSettingsUiModel
            ?.pelrovoDosageData
            ?.currentDosage
        val newDose = uiState.value.changeTankDoseState.selectedDose

        // The tank mode only changes in the right tank flow
        val isReplacingTankType =
            oldTankSelected == ChangeLiquidFlow.RightTank && oldTankMode != newTankMode

        // Also true when the current dosage is null, e.g. a configuration with no current dosage
        // and a selected dose counts as an update.
        val isUpdatingDosage = newDose != null && newDose != oldDose
        // Progress is cleared here only on failure; on success the screen navigates away in
        // showDispenserChangedMessage.
        updateState { it.updateUiWithProgressBar() }
        // Order sets priority: a mode change wins over a dose change, and its chosen dose travels
        // inside the mode params instead.
        val result = when {
            isReplacingTankType -> {
                // If the configuration or selected mode is null, the function returns here after
                // progress was shown, with no snackbar or navigation.
                val changeTankModeParams = uiState.value.pelrovoConfiguration?.let { configuration ->
                    val selectedDose = uiState.value.changeTankDoseState.selectedDose
                    uiState.value.changeLiquidState.selectedMode?.let { selectedMode ->
                        ChangeTankModeParams(
                            tankConfiguration = configuration.getTank(targetTankType),
                            mode = selectedMode,
                            dose = selectedDose?.value,
                        )
                    }
                } ?: return
                changeTankModeUseCase.asUseCase(dispatchers)(changeTankModeParams)
            }
            isUpdatingDosage -> {
                // Null when there is no selected dose, configuration or dose configuration; the
                // function then returns without a result.
                val doseParams = findLabelParams(targetTankType)
                    ?: return
                changeTankStandardDoseUseCase.asUseCase(dispatchers)(doseParams)
            }
            else -> {
                // Label-only save, for when neither mode nor dose changed.
                val labelParams = EditPelrovoLabelData(
                    tankType = targetTankType,
                    newLabel = tankLabel,
                    linkedMode = uiState.value.changeLiquidState.selectedMode == DetergentMode.LINKED,
                )
                editLabelUseCase.asUseCase(dispatchers)(labelParams)
            }
        }
        // A second call saves the label, and its result replaces the first. For example, if the
        // dose saves but the label fails, the error snackbar is shown.
        val updatedResult = if (result is ResultOk && (isReplacingTankType || isUpdatingDosage)) {
            val labelParams = EditPelrovoLabelData(
                tankType = targetTankType,
                newLabel = tankLabel,
                linkedMode = uiState.value.changeLiquidState.selectedMode == DetergentMode.LINKED,
            )
            editLabelUseCase.asUseCase(dispatchers)(labelParams)
        } else {
            result
        }
        when (updatedResult) {
            is ResultError -> {
                val snackbarErrorMsg =
                    stringResolver.getString(textKeyOf("Error_SomethingWentWrong_Title"))
                emitEvent(
                    SnackbarMessage(
                        message = snackbarErrorMsg,
                        type = SnackbarType.ERROR,
                    ),
                )
                updateState { it.updateUiWithoutProgressBar() }
            }
            is ResultOk -> showDispenserChangedMessage(tankLabel)
        }
    }

    /**
     * Builds dose params from the selected dose. A tank in LINKED mode uses the left tank's dose
     * configuration, so a linked right tank is dosed through the left one. Returns null if any
     * piece is missing.
     */
    fun findLabelParams(changeTankType: TankSide): ChangeTankDoseParams? {
        val newDose = currentState().changeTankDoseState.selectedDose ?: return null
        val config = currentState().pelrovoConfiguration ?: return null
        val targetTank = config.getTank(changeTankType)
        val targetTankComponents = (
            if (targetTank.mode == DetergentMode.LINKED) {
                config.leftTank.doseConfiguration
            } else {
                targetTank.doseConfiguration
            }
            ) ?: return null
        return ChangeTankDoseParams(targetTankComponents, newDose.value)
    }

    /**
     * Clears back to the tank settings destination for the current side, and does nothing when no
     * side is set.
     */
    fun showTankInfo() {
        val targetTankType = currentState().tankType ?: return
        navigateTo(
            NavigateClearing(ReservedDestination.TankSettings(tankType = targetTankType), true),
            navManager,
        )
    }

    fun showDispenserChangedMessage(tankLabel: String) {
        // Stays null when there is no edit-label state; otherwise it takes the new label and false
        // as its first two values.
        val updatedLabelState = uiState.value.editLabelState?.copy(tankLabel, false)
        updateState { it.copy(editLabelState = updatedLabelState) }
        val tanksMap = uiState.value.pelrovoConfiguration?.tanksByType.orEmpty()
        // For LINKED mode the snackbar names the left tank's entry, or an empty string if that
        // entry is missing. For any other mode it names the label just stored above.
        val activeTank = uiState.value.changeLiquidState.selectedMode.let { mode ->
            when (
                mode
            ) {
                DetergentMode.LINKED -> tanksMap[TankSide.LEFT] ?: ""
                else -> uiState.value.editLabelState?.tankLabel ?: ""
            }
        }
        // With no tank side the message text is empty, but the snackbar is still emitted.
        val snackbarText = when (uiState.value.tankType) {
            TankSide.LEFT -> stringResolver.format(
                key = textKeyOf("LeftDispenserChanged_Snackbar"),
                activeTank,
            )
            TankSide.RIGHT -> stringResolver.format(
                key = textKeyOf("RightDispenserChanged_Snackbar"),
                activeTank,
            )
            else -> ""
        }
        emitEvent(
            SnackbarMessage(
                message = snackbarText,
                type = SnackbarType.CHECK,
            ),
        )
        // With no change-liquid flow the screen simply goes back; inside a flow it clears to the
        // tank info screen instead.
        if (uiState.value.changeLiquidState.flow == ChangeLiquidFlow.None) {
            navigateTo(NavigateBack(), navManager)
        } else {
            showTankInfo()
        }
    }

    /** Leaves the tank settings screen without saving (the exit dialog's confirm). */
    fun navigateBackToCaldatia() {
        navigateTo(NavigateBack(), navManager)
    }

    /** The exit dialog was confirmed: leaves the screen without saving. */
    fun onExitConfirmed() {
        navigateTo(NavigateBack(), navManager)
    }

    fun loadPelrovoSettings(pelroVoTankType: TankSide) {
        // The side is stored before collecting, so selectTank and openTankSettings can read it
        // once the configuration arrives.
        updateState { it.updateWithTankType(pelroVoTankType) }
        collectJob?.cancel()
        // Each emitted configuration replaces the one in state, so later reads see the latest tank
        // modes and doses.
        collectJob = withErrorHandling(
            settingsFlow()
                .onEach { configuration ->
                    updateState { it.copy(pelrovoConfiguration = configuration) }
                },
        ).launchIn(viewModelScope)
        launchInViewModel {
            // A failed feature check is treated as the scan feature being disabled.
            val scanEnabled = checkScanLiquidBottleFeatureEnabledUseCase().getOrElse { false }
            updateState { it.updateWithLoadSuccess(scanEnabled) }
        }
    }

    fun openTankSettings() {
        // Does nothing until both the configuration and the side are known. The tank's current
        // mode is passed as alreadyPaired.
        val config = uiState.value.pelrovoConfiguration ?: return
        val tankType = uiState.value.tankType ?: return
        val modeName = config.getTank(tankType).mode
        navigateTo(
            Navigate(
                ReservedDestination.ChangePelrovoSettings(
                    tankType = tankType,
                    alreadyPaired = modeName,
                ),
            ),
            navManager,
        )
    }
}
