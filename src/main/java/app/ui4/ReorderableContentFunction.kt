package app.ui4

import androidx.compose.runtime.Composable
import app.presets.PresetItem
import drag.ItemSpec

/** The content of one item of a reorderable preset list: the item, whether it is dragged, and its drag state. */
interface ReorderableContentFunction {
    @Composable
    operator fun invoke(item: PresetItem, isDragging: Boolean, reorderState: ItemSpec)
}
