/*
 * Holds one immutable snapshot of the power-level picker screen, which is replaced by a copy on
 * each change; the integer at selectedValueIndex in availableValues is the level sent on save.
 */
package app.power

import appliance.oven.CookingItem
import picker.PickerViewState

data class PowerLevelPickerViewState(
    override val selectedValue : String,
    override val availableValuesFormatted : List<String>,
    override val progress: Boolean,
    val selectedValueIndex: Int,
    val isTooltipNeeded: Boolean,
    val tooltipText: String,
    val availableValues : List<Int>,
    val isButtonEnabled : Boolean,
    val selectedProgram: CookingItem?,
) : PickerViewState()
