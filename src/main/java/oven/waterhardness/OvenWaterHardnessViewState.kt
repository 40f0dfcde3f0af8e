/*
 * Immutable snapshot of the water hardness screen; isControlsLocked is worked out once, when each
 * instance or copy is built.
 */
package oven.waterhardness

import app.hood.ui.ListItem
import hardness.WaterHardnessValue

data class OvenWaterHardnessViewState(
    val progress: Boolean,
    val isButtonEnabled: Boolean,
    val isOvenDisconnected: Boolean,
    val unitsChipsItems: List<ListItem>,
    val whValues: List<WaterHardnessValue>,
    val selectedUnitIndex: Int,
    val selectedWaterHardnessIndex: Int
) {
    /**
     * True while loading or saving, when the button is disabled, or when the oven is offline.
     */
    val isControlsLocked: Boolean = progress || !isButtonEnabled || isOvenDisconnected
}
