/*
 * Swaps the order values of two enabled presets, writes the new order back into the persisted
 * settings and saves them; on a failed save the earlier order is restored in the state, otherwise
 * the new order is applied to both lists.
 */
package care.scheduler.preset

import app.presets.PresetUiItem
import app.flow12.PelrovoError
import app.flow12.Failure
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.CareSchedulerSettingsPresets

class CareSchedulerPresetsReorderCoroutine(
    private val viewModel: CareSchedulerPresetsViewModel,
    private val fromIndex: Int,
    private val toIndex: Int
) {
    suspend fun run() {
        val viewState = viewModel.getUiState().value
        val previewPresets: MutableList<PresetUiItem> = viewState.presets.filter { it.enabled }.toMutableList()
        // The indices are positions in this enabled-only list, not in the full list; with
        // fromIndex 0 and toIndex 2 on items A, B, C ordered 0, 1, 2, A gets order 2 and C gets 0,
        // so sorting yields C, B, A.
        val rearrangedPresets: List<PresetUiItem> = previewPresets.mapIndexed { index, preset ->
            when (index) {
                fromIndex -> preset.copy(order = toIndex)
                toIndex -> preset.copy(order = fromIndex)
                else -> preset
            }
        }.sortedBy { it.order }
        val persisted: List<CareSchedulerSettingsPreset> = viewModel.getUiState().value.settings
        // Disabled presets stay in the saved list; presets without a matching preview
        // item keep their order.
        val applyPresetOrder: List<CareSchedulerSettingsPreset> = persisted.map { persisted ->
            val newOrder = rearrangedPresets.firstOrNull { it.id == persisted.type }?.order ?: return@map persisted
            persisted.copy(order = newOrder)
        }.sortedBy { it.order }
        val updatePresets = viewModel.updatePresets.updatePresets(CareSchedulerSettingsPresets(applyPresetOrder))
        if (updatePresets is Failure) {
            val error = (updatePresets as Failure).value as PelrovoError
            viewModel.logger.e(
                error.message ?: "",
                (error.cause ?: IllegalStateException("CareSchedulerPresetsViewModel: failed to save presets order"))
            )
            viewModel.updateState { viewModel.restorePresetsOrder(it) }
        } else {
            viewModel.updateState { viewModel.applyPresetsOrder(it, applyPresetOrder, rearrangedPresets) }
        }
    }
}
