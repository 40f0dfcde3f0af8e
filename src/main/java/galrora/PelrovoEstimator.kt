/*
 * Builds the dosage screen data for one dosing tank. It picks the tank settings that match the
 * detergent mode and expands them into per-wash dose options in ml. It then selects the tank's
 * current dose and adds estimates for three fixed weights with localized texts. Each weight goes
 * through settings.toKilograms, is truncated to an Int and is formatted with the settings' weight
 * unit label. OFF mode or missing tank settings yield null.
 */
package galrora

import app.api.TextKey
import app.pelrovo.ui.PelrovoTankDosageData
import app.pelrovo.ui.Dosage
import app.pelrovo.ui.DosageEstimate
import app.galrora.DetergentMode
import app.lanvovio.PelrovoTankDoseComponent
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.UnitConverter
import kotlin.ranges.IntProgression

class PelrovoEstimator(
    val formatter: LabelResolver,
    settingsDataSource: UnitConverter
) {

    val settings = settingsDataSource

    companion object {
        // 0 elneto, 1 detergent, 2 linked, 3 off
        @JvmStatic
        fun modeToIndex(mode: DetergentMode): Int = when (mode) {
            DetergentMode.ELNETO -> 0
            DetergentMode.DETERGENT -> 1
            DetergentMode.LINKED -> 2
            DetergentMode.OFF -> 3
        }
    }

    fun buildEstimate(
        mode: DetergentMode,
        linkedSettings: PelrovoTankDoseComponent?,
        detergentSettings: PelrovoTankDoseComponent?,
        elnetoSettings: PelrovoTankDoseComponent?
    ): PelrovoTankDosageData? {
        // OFF, or a null settings object for the chosen mode, ends the build with null.
        val tank = when (mode) {
            DetergentMode.ELNETO -> elnetoSettings
            DetergentMode.DETERGENT -> detergentSettings
            DetergentMode.LINKED -> linkedSettings
            DetergentMode.OFF -> null
        } ?: return null

        // The small, medium and large doses serve as the start, end and step of the option range.
        // When all three are missing, the defaults give a single option of 0 ml.
        val start = tank.doseSmall ?: 0
        val end = tank.doseMedium ?: 0
        val step = tank.doseLarge ?: 1

        // For example, start 20, end 60 and step 20 give 20, 40, 60. A step of 0 makes
        // fromClosedRange throw IllegalArgumentException, and a negative step counts down.
        val range = IntProgression.fromClosedRange(start, end, step)
        // With a positive step, a start above the end gives an empty range, so no data is built.
        if (range.isEmpty()) return null

        val perWashOptions = range.map { Dosage(value = it, valueText = "$it ml") }
        // A null tank value is matched as 0. If no option matches, the first option is selected.
        val selected = perWashOptions.find { it.value == (tank.value ?: 0) } ?: perWashOptions.first()

        // Formats the maximum weight once; it is reused in the info text and in
        // maxWeightDescribed.
        val machineKg = formatter.getFormattedString(settings.getWeightUnitLabel(), settings.toKilograms(9000.0).toInt().toString())

        val options = buildDoseOptions(selected)

        val intro = when (mode) {
            DetergentMode.ELNETO -> ResourceStrings.getString(TextKey("PelrovoEstimate_Intro_Elneto"))
            else -> ResourceStrings.getString(TextKey("PelrovoEstimate_Intro"))
        }

        val info = when (mode) {
            DetergentMode.ELNETO -> formatter.getFormattedString(TextKey("Pelrovo_DefaultDose_Soft_Body"), machineKg)
            else -> formatter.getFormattedString(TextKey("Pelrovo_DefaultDose_Det_Body"), machineKg)
        }

        return PelrovoTankDosageData(
            dosageEstimatesDescription = intro,
            changeLiquidDosageEstimatesDescription = info,
            dosages = perWashOptions,
            currentDosage = selected,
            dosageEstimates = options,
            maxWeightDescribed = machineKg
        )
    }

    /**
     * The three estimates use the full dose, half and a quarter, with integer division; for
     * example, 45 ml gives 45, 22 and 11.
     */
    fun buildDoseOptions(dose: Dosage): List<DosageEstimate> {
        val per = dose.value
        return listOf(
            buildDoseOption(9000, true, per),
            buildDoseOption(4500, false, per / 2),
            buildDoseOption(2250, false, per / 4)
        )
    }

    /**
     * kg is stored unconverted in weight. Only the described label is converted, and only the max
     * entry is wrapped in the max text.
     */
    fun buildDoseOption(kg: Int, isMax: Boolean, per: Int): DosageEstimate {
        val machineKg = this.formatter.getFormattedString( settings.getWeightUnitLabel(), settings.toKilograms(kg.toDouble()).toInt().toString())
        val label = if (isMax) {
            formatter.getFormattedString(TextKey("Pelrovo_DefaultDose_Max"), machineKg)
        } else {
            machineKg
        }
        return DosageEstimate(weight = kg, dose = per, weightDescribed = label, doseDescribed = "$per ml")
    }

    /**
     * LINKED shares the detergent header, and OFF shows a plain dash.
     */
    fun headerFor(mode: DetergentMode): String = when (mode) {
        DetergentMode.ELNETO -> ResourceStrings.getString(TextKey("Elneto_Header"))
        DetergentMode.DETERGENT, DetergentMode.LINKED -> ResourceStrings.getString(TextKey("Detergent_Header"))
        DetergentMode.OFF -> "-"
    }
}
