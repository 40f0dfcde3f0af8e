/*
 * Snapshot of the middle drawer screen, built by buildViewState or copied with a new option in
 * applyState; foodProgramTimeLeft is already formatted text.
 */
package app.coldstorage4

import app.coldstorage.TemperatureSetting
import app.filter.Temperature

data class MiddleDrawerViewState(
    val progress: Boolean,
    val middleDrawerTemperature: Int,
    val selectedMidDrawerOption: TemperatureSetting?,
    val hasFreezerOption: Boolean,
    val freezerTemperature: Temperature,
    val optionsList: List<TemperatureSetting>,
    val isSaveButtonEnabled: Boolean,
    val isGenesiMultiChill: Boolean,
    val isFoodProgramRunning: Boolean,
    val foodProgramName: String?,
    val foodProgramTimeLeft: String?
)
