@file:JvmName("PresetsOrder")

package care.scheduler.preset

import app.flow12.Success
import app.viewmodel.launchAction
import care.scheduler.data.CareSchedulerSettingsPresets
import checkout.StatefulViewModel
import presets.PresetsState

/**
 * Moves the preset at [fromIndex] of the presets screen's list to [toIndex] (PresetsViewModel.movePreset),
 * then saves the new order: each stored preset takes the position of its item (an item's id is its
 * preset type's position); presets without an item keep their order. Indices
 * outside the list change nothing.
 */
fun movePreset(viewModel: PresetsViewModel, fromIndex: Int, toIndex: Int) {
    @Suppress("UNCHECKED_CAST")
    val holder = viewModel as StatefulViewModel<PresetsState>
    val items = holder.getState().items
    if (fromIndex !in items.indices || toIndex !in items.indices || fromIndex == toIndex) return
    val reordered = items.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
    holder.updateState { it.copy(items = reordered) }
    viewModel.launchAction {
        val stored = (viewModel.loadPresets.loadPresets() as? Success)?.value as? CareSchedulerSettingsPresets
            ?: return@launchAction
        val ordered = stored.presets.map { preset ->
            val position = reordered.indexOfFirst { it.id == preset.type.ordinal }
            if (position < 0) preset else preset.copy(order = position)
        }.sortedBy { it.order }
        viewModel.updatePresets.updatePresets(CareSchedulerSettingsPresets(ordered))
    }
}
