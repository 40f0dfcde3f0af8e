/*
 * Holds one snapshot of the oven temperature picker: raw temperatures with their formatted labels,
 * the selected index, progress, tooltip and steamify details; the all-default instance is the
 * empty picker used when loading yields nothing.
 */
package app.temperature2

import picker.PickerViewState
import appliance.oven.CookingItem
import appliance.oven.SteamifyTemperatureTooltip

/**
 * selectedValueIndex indexes both availableValues and availableValuesFormatted, which buildState
 * maps from one list, so their sizes match.
 */
data class OvenTemperaturePickerViewState(
        override val progress: Boolean = false,
        var selectedValueIndex: Int = 0,
        override val selectedValue: String = "",
        val availableValues: List<Int> = emptyList(),
        override val availableValuesFormatted: List<String> =
                emptyList(),
        val isTooltipNeeded: Boolean = false,
        val tooltipText: String = "",
        val selectedProgram: CookingItem? = null,
        @JvmField
        val isButtonEnabled: Boolean = false,
        val isSteamify: Boolean = false,
        val steamifyTemperatureTooltip: SteamifyTemperatureTooltip? = null
) : PickerViewState()
