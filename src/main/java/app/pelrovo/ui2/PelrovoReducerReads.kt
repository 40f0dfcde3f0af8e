package app.pelrovo.ui2

import app.connectivity2.LabelResolver
import app.galrora.DetergentMode
import app.galrora.PelrovoSettingConfiguration
import app.galrora.PelrovoTankConfiguration
import app.galrora.TankSide
import app.lanvovio.PelrovoTankDoseComponent
import app.pelrovo.EditLabelState
import app.pelrovo.ui.Dosage
import app.pelrovo.ui.DosageEstimate
import app.pelrovo.ui.FillDispenserData
import app.pelrovo.ui.PelrovoTankDosageData
import app.pelrovo.ui.PelrovoTankSettingsUiModel
import galrora.PelrovoEstimator

/*
 * What PelrovoReducer reads of the tank settings under the names it gives them: the tank data
 * comes from the app's PelrovoEstimator (the string resolver's tank repository), a tank's large
 * dose is its detergent dose configuration and its extra dose its elneto one (the order in which
 * PelrovoConfigHandler hands them to the estimator), the chosen dose is the state's selected dose.
 */

/** The tank labels of both sides. */
val PelrovoSettingConfiguration.tankLabels: Map<TankSide, String>
    get() = tanksByType

/** The tank of [type]. */
fun PelrovoSettingConfiguration.getTankByType(type: TankSide): PelrovoTankConfiguration = getTank(type)

/** The stored configuration the left tank follows: the left tank's own. */
val PelrovoSettingConfiguration.settings: PelrovoTankConfiguration
    get() = leftTank

/** The tank's liquid: its configured mode. */
val PelrovoTankConfiguration.detergentMode: DetergentMode
    get() = mode

/** The tank's detergent dose configuration. */
val PelrovoTankConfiguration.doseLarge: PelrovoTankDoseComponent
    get() = tankDetergentDoseConfiguration

/** The tank's elneto dose configuration (null: the tank has none). */
val PelrovoTankConfiguration.doseExtra: PelrovoTankDoseComponent?
    get() = tankElnetoDoseConfiguration

/** The app's tank dosage estimator. */
val LabelResolver.tankRepository: PelrovoEstimator
    get() = estimator

/**
 * The dosage of the tank in mode [tankId]: linked takes the left tank's dose ([dosageLarge]),
 * detergent the selected tank's ([selectedTankLarge]), elneto its extra one ([selectedTankExtra]).
 */
fun PelrovoEstimator.buildEstimate(
    tankId: DetergentMode,
    dosageLarge: PelrovoTankDoseComponent?,
    selectedTankLarge: PelrovoTankDoseComponent?,
    selectedTankExtra: PelrovoTankDoseComponent?,
): PelrovoTankDosageData? = buildEstimate(tankId, dosageLarge, selectedTankLarge, selectedTankExtra)

/** The load estimates for [selectedDosage]. */
fun PelrovoEstimator.buildDosageOptions(selectedDosage: Dosage): List<DosageEstimate> = buildDoseOptions(selectedDosage)

/** The header of a tank holding detergent ([isDetergent]) or elneto. */
fun LabelResolver.getTankHeader(tankType: TankSide, isDetergent: Boolean): String =
    estimator.headerFor(if (isDetergent) DetergentMode.DETERGENT else DetergentMode.ELNETO)

/**
 * What the fill dialog shows for the [tankType] side filled with [mode]: the side's container
 * image, alt text and header, the liquid's header, and the tank's label on its button.
 */
fun LabelResolver.getFillDispenserData(
    tankType: TankSide,
    mode: DetergentMode,
    tankLabels: Map<TankSide, String>,
): FillDispenserData {
    val left = tankType == TankSide.LEFT
    val liquid = estimator.headerFor(mode)
    val label = tankLabels[tankType]?.takeUnless { it.isBlank() } ?: liquid
    return FillDispenserData(
        dispenserImage = if (left) "Generic_PelroVo_LeftContainer" else "Generic_PelroVo_RightContainer",
        dispenserImageAccessibilityLabel =
            if (left) SharedResources.string.Alttext_RefillDetergentL.getString() else SharedResources.string.Alttext_RefillDetergentR.getString(),
        header = if (left) SharedResources.string.LeftDispenser_Header.getString() else SharedResources.string.RightDispenser_Header.getString(),
        description = liquid,
        buttonText = label,
    )
}

/** The dose chosen in the dialog (null: none yet). */
val ChangeTankDoseState.selectedDosage: Dosage?
    get() = selectedDose

/** This state with [selectedDosage] as the chosen dose. */
fun ChangeTankDoseState.copy(selectedDosage: Dosage?): ChangeTankDoseState = copy(selectedDose = selectedDosage)

/** The tank's current dose. */
val PelrovoTankDosageData.selectedDosage: Dosage
    get() = currentDosage

/** These dosage data with [dosageOptions] as the load estimates. */
fun PelrovoTankDosageData.copy(dosageOptions: List<DosageEstimate>): PelrovoTankDosageData = copy(dosageEstimates = dosageOptions)

/** This model with [selectedAmount] ml as the current dose (no dosage data: unchanged). */
fun PelrovoTankSettingsUiModel.copy(selectedAmount: Int): PelrovoTankSettingsUiModel =
    copy(pelrovoDosageData = pelrovoDosageData?.copy(currentDosage = Dosage(value = selectedAmount, valueText = "$selectedAmount ml")))

/** This label state with [label] typed and the save button enabled as [isSaveEnabled] says. */
fun EditLabelState.copy(label: String, isSaveEnabled: Boolean): EditLabelState =
    copy(tankLabel = label, saveLabelButtonEnabled = isSaveEnabled)

/** The label shown when the configuration arrived. */
val PelrovoViewModel.originalLabel: String
    get() = initialLabel

/** Whether the label was edited before: nothing in the tree records an edit, so false. */
val PelrovoViewModel.isLabelEdited: Boolean
    get() = false
