/*
 * Gathers the tank-settings state logic of PelrovoViewModel in one function object, and the
 * constructor index which picks the branch. Branches 0 to 2 cast the argument to
 * PelrovoTankSettingsState and return a changed copy without writing the view model's state, so
 * the caller must apply the result. Branches 3 onward take raw input, write through
 * viewModel.updateState and return Unit. Any index other than 0 to 5 runs the amount branch.
 */
package app.pelrovo.ui2

import app.appliance.config.ValidationRule
import app.pelrovo.EditLabelState
import app.pelrovo.ui.Dosage
import app.galrora.DetergentMode
import app.galrora.TankSide
import app.ui10.currentState

/**
 * State reducers and input handlers of [PelrovoViewModel]; [which] selects the behaviour.
 */
internal class PelrovoReducer(
    private val viewModel: PelrovoViewModel,
    private val which: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (which) {
            // Sets shouldShowDialog and fills in the dialog data. With no configuration the state
            // comes back unchanged; otherwise the tank (left by default) and the mode (detergent
            // by default) drive the fill data and the dosage estimate.
            0 -> {
                val state = value as PelrovoTankSettingsState
                state.pelrovoConfiguration?.let { config ->
                    val tankType = state.tankType ?: TankSide.LEFT
                    val changeLiquidState = state.changeLiquidState
                    val selectedDetergentMode =
                        changeLiquidState.selectedMode ?: DetergentMode.DETERGENT
                    val stringResolver = viewModel.stringResolver
                    stringResolver
                        .getFillDispenserData(
                            tankType = tankType,
                            mode = selectedDetergentMode,
                            tankLabels = config.tankLabels,
                        ).let { fillDispenserData ->
                            val dosageType =
                                changeLiquidState.selectedMode
                                    ?: DetergentMode.DETERGENT
                            // The estimate always takes dosageLarge from the left tank, while the
                            // large and extra doses come from the selected tank. dosageType equals
                            // selectedDetergentMode, since both default the same way.
                            val dosage =
                                stringResolver.tankRepository.buildEstimate(
                                    tankId = dosageType,
                                    dosageLarge = config.leftTank.doseLarge,
                                    selectedTankLarge = config.getTankByType(tankType).doseLarge,
                                    selectedTankExtra = config.getTankByType(tankType).doseExtra,
                                )
                            // A null tankSettingsUiModel stays null, so then only the dialog flag
                            // and the fill data change.
                            state.copy(
                                changeLiquidState =
                                    changeLiquidState.copy(
                                        shouldShowDialog = true,
                                    ),
                                tankSettingsUiModel =
                                    state.tankSettingsUiModel?.copy(
                                        pelrovoDosageData = dosage,
                                        changeLabelData =
                                            stringResolver.createDosageGuideInfo(dosageType),
                                    ),
                                fillDispenserData = fillDispenserData,
                            )
                        }
                } ?: state
            }

            // Rebuilds the dosage options around the current selected dosage and resets
            // changeTankDoseState to its defaults. If the configuration, the UI model or the
            // dosage data is null, the state is returned as is.
            1 -> {
                var state = value as PelrovoTankSettingsState
                if (state.pelrovoConfiguration != null) {
                    val uiModel = state.tankSettingsUiModel
                    if (uiModel != null) {
                        val dosageData = uiModel.pelrovoDosageData
                        if (dosageData != null) {
                            val stringResolver = viewModel.stringResolver
                            state = state.copy(
                                tankSettingsUiModel = uiModel.copy(
                                    pelrovoDosageData = dosageData.copy(
                                        dosageOptions =
                                            stringResolver.tankRepository.buildDosageOptions(dosageData.selectedDosage),
                                    ),
                                ),
                                changeTankDoseState = ChangeTankDoseState(),
                            )
                        }
                    }
                }
                state
            }

            2 -> {
                val state = value as PelrovoTankSettingsState
                val tankType = state.tankType ?: TankSide.LEFT
                val selectedMode = state.changeLiquidState.selectedMode ?: DetergentMode.DETERGENT
                // The left tank follows the stored configuration, the right one the selected mode.
                val isDetergent =
                    if (tankType == TankSide.LEFT) {
                        // This reads the view model's live state, not the reducer's argument. With
                        // no stored configuration the comparison is false, so the left tank's
                        // header is built as non-detergent.
                        viewModel.uiState.value.pelrovoConfiguration?.settings?.detergentMode ==
                            DetergentMode.DETERGENT
                    } else {
                        selectedMode == DetergentMode.DETERGENT
                    }
                val header = viewModel.stringResolver.getTankHeader(tankType, isDetergent)
                val editLabelState = EditLabelState(header, false, true)
                val changeTankDoseState = state.changeTankDoseState
                // A pending selection wins; otherwise the dose shown in the UI model seeds it. For
                // example, a first open copies the UI model's selected dosage, and the result
                // stays null if both are missing.
                val dosage =
                    changeTankDoseState.selectedDosage
                        ?: state.tankSettingsUiModel?.pelrovoDosageData?.selectedDosage
                state.copy(
                    editLabelState = editLabelState,
                    changeTankDoseState = changeTankDoseState.copy(selectedDosage = dosage),
                )
            }

            3 -> {
                val text = value as String
                var label = text
                val validation = ValidationRule.NAMING_24CHARS.validator()(label)
                // A null or failing validation cuts the text to its first 24 characters. If the
                // validator rejects a 30-character entry, only the first 24 are kept and saving
                // stays disabled.
                if (validation == null || validation.hasError) {
                    label = text.take(24)
                }
                // The label counts as changed once it was edited earlier, or when its trimmed text
                // differs from the original, so added trailing spaces alone do not count.
                val isChanged = viewModel.isLabelEdited || label.trim() != viewModel.originalLabel
                val isSaveEnabled = (validation == null || !validation.hasError) && isChanged
                viewModel.updateState {
                    it.copy(editLabelState = it.editLabelState?.copy(label = label, isSaveEnabled = isSaveEnabled))
                }
                Unit
            }

            // Records the chosen dose in changeTankDoseState only; the UI model's dosage is not
            // touched here.
            4 -> {
                val dosage = value as Dosage
                viewModel.updateState {
                    it.copy(changeTankDoseState = it.changeTankDoseState.copy(selectedDosage = dosage))
                }
                Unit
            }

            // Applies the same selected-dosage update as branch 4.
            5 -> {
                val dosage = value as Dosage
                viewModel.updateState {
                    it.copy(changeTankDoseState = it.changeTankDoseState.copy(selectedDosage = dosage))
                }
                Unit
            }

            else -> {
                // The text must parse as an Int, or toInt throws NumberFormatException. Nothing
                // changes when no UI model is present, and the copy is built from the model read
                // before updateState runs.
                val amount = (value as String).toInt()
                val uiModel = viewModel.currentState().tankSettingsUiModel
                if (uiModel != null) {
                    viewModel.updateState {
                        it.copy(tankSettingsUiModel = uiModel.copy(selectedAmount = amount))
                    }
                }
                Unit
            }
        }
}
