/*
 * Holds the immutable state the temperature bottom sheet renders, which the view model replaces
 * with copies instead of mutating, plus a static copy for Java callers that picks each field by a
 * bit mask. Temperatures are integers; -1 marks unknown current and selected values in the initial
 * state, and a null defaultTemperature means none is known.
 */
package app.coldstorage3

import app.api.TextKey
import app.coldstorage.CavityMode
import app.coldstorage.CavityType
import app.filter.TemperatureText

/**
 * Field order is part of the contract: the mask bits in copy follow declaration order, so
 * inserting, removing or reordering a field shifts every later bit and makes callers keep or
 * replace the wrong fields.
 */
data class TemperatureBottomSheetViewState(
    val progress: Boolean,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val cavityType: CavityType,
    val hasChillCavity: Boolean,
    val hasFreezerCavity: Boolean,
    val isVacationModeOn: Boolean,
    val currentCavityTemperature: Int,
    val userSelectedTemperature: Int,
    val maxCavityTemperature: Int,
    val minCavityTemperature: Int,
    val temperatureStep: Int,
    val defaultTemperature: Int?,
    val recommendedFridgeTemperature: TemperatureText,
    val recommendedFreezerTemperature: TemperatureText,
    val convertibleState: CavityMode?,
    val bottomSheetLabel: TextKey?,
    val isConvertibleFreezerAlertDialogVisible: Boolean,
    val vacationModeEmptyCardTitle: String?,
    val vacationModeEmptyCardDescription: String,
)
{
    /**
     * Beyond the mask, two fields fall back even when their bit is clear: a null cavityType takes
     * from.cavityType, and a null vacationModeEmptyCardDescription becomes an empty string. Bits
     * above 19 are ignored. Example: all twenty bits set is 1048575; clearing bit 8 gives 1048319,
     * which returns from with only userSelectedTemperature replaced, while mask 0 takes every
     * passed value.
     */
    companion object {
        /**
         * [copy] in the form the sheet's Java collectors call it: bit i of [mask] keeps field i (in
         * declaration order) of [from], a clear bit takes the value given. They pass no
         * recommended fridge or freezer temperature (fields 13 and 14), which are always kept.
         */
        @JvmStatic
        fun copy(
            from: TemperatureBottomSheetViewState,
            progress: Boolean,
            isEnabled: Boolean,
            isVisible: Boolean,
            cavityType: CavityType?,
            hasChillCavity: Boolean,
            hasFreezerCavity: Boolean,
            isVacationModeOn: Boolean,
            currentCavityTemperature: Int,
            userSelectedTemperature: Int,
            maxCavityTemperature: Int,
            minCavityTemperature: Int,
            temperatureStep: Int,
            defaultTemperature: Int?,
            convertibleState: CavityMode?,
            bottomSheetLabel: TextKey?,
            isConvertibleFreezerAlertDialogVisible: Boolean,
            vacationModeEmptyCardTitle: String?,
            vacationModeEmptyCardDescription: String?,
            mask: Int,
        ): TemperatureBottomSheetViewState = TemperatureBottomSheetViewState(
            if (mask and (1 shl 0) != 0) from.progress else progress,
            if (mask and (1 shl 1) != 0) from.isEnabled else isEnabled,
            if (mask and (1 shl 2) != 0) from.isVisible else isVisible,
            if (mask and (1 shl 3) != 0) from.cavityType else cavityType ?: from.cavityType,
            if (mask and (1 shl 4) != 0) from.hasChillCavity else hasChillCavity,
            if (mask and (1 shl 5) != 0) from.hasFreezerCavity else hasFreezerCavity,
            if (mask and (1 shl 6) != 0) from.isVacationModeOn else isVacationModeOn,
            if (mask and (1 shl 7) != 0) from.currentCavityTemperature else currentCavityTemperature,
            if (mask and (1 shl 8) != 0) from.userSelectedTemperature else userSelectedTemperature,
            if (mask and (1 shl 9) != 0) from.maxCavityTemperature else maxCavityTemperature,
            if (mask and (1 shl 10) != 0) from.minCavityTemperature else minCavityTemperature,
            if (mask and (1 shl 11) != 0) from.temperatureStep else temperatureStep,
            if (mask and (1 shl 12) != 0) from.defaultTemperature else defaultTemperature,
            from.recommendedFridgeTemperature,
            from.recommendedFreezerTemperature,
            if (mask and (1 shl 15) != 0) from.convertibleState else convertibleState,
            if (mask and (1 shl 16) != 0) from.bottomSheetLabel else bottomSheetLabel,
            if (mask and (1 shl 17) != 0) from.isConvertibleFreezerAlertDialogVisible else isConvertibleFreezerAlertDialogVisible,
            if (mask and (1 shl 18) != 0) from.vacationModeEmptyCardTitle else vacationModeEmptyCardTitle,
            if (mask and (1 shl 19) != 0) from.vacationModeEmptyCardDescription else vacationModeEmptyCardDescription ?: "",
        )
    }
}
