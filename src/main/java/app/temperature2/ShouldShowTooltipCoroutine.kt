/*
 * Reads the persisted shouldShowTemperatureTooltip flag and returns true when no entry or value is
 * stored, so the tooltip shows until false is saved.
 */
package app.temperature2

import app.connectivity2.StorageMode

class ShouldShowTooltipCoroutine(
    private val viewModel: OvenTemperatureViewModel
) {

    suspend fun invoke(): Boolean = viewModel.settingsRepository.getCache(StorageMode.Persistent, "shouldShowTemperatureTooltip", Boolean::class, false)?.value as Boolean? ?: true
}
