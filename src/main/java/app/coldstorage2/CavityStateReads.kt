package app.coldstorage2

import app.api.Keys
import app.api.TextKey
import app.coldstorage.CavityType
import app.connectivity2.ResourceStrings

/**
 * What a cavity tile's semantics read of the cold storage state: each cavity's title, its status
 * text, and whether it can be tapped, by the same rules as the compartment rows of
 * app/ui11/ColdStorageCards.kt.
 */

/** The title key of the given cavity. */
fun CavityState.titleKey(type: CavityType): TextKey = when (type) {
    CavityType.ChillCavity -> Keys.keyOf("ColdStorage_Fridge_Title")
    CavityType.FreezerCavity -> Keys.keyOf("ColdStorage_Freezer_Title")
}

/** Whether the appliance can be controlled from the app at all. */
val CavityState.isEditable: Boolean
    get() = isControllable

/** Whether the appliance is locked, so that no cavity takes a tap. */
val CavityState.isInteractionDisabled: Boolean
    get() = isLocked

/** Whether the chill cavity is off. */
val CavityState.isChillCavityDisabled: Boolean
    get() = isFridgeOff

/** Whether the freezer cavity is off. */
val CavityState.isFreezerCavityDisabled: Boolean
    get() = isFreezerOff

/** Whether the freezer's boost blocks its settings. */
val CavityState.isFreezerCavityUnavailable: Boolean
    get() = isFreezerBoostOn && isBoostBlocking

/** The chill cavity's status: disabled while its boost blocks its settings. */
val CavityState.chillCavityStatus: CavityStatus
    get() = CavityStatus(isDisabled = isFridgeBoostOn && isBoostBlocking)

/** The chill cavity's status text: off, or its temperature. */
val CavityState.chillCavityDescription: String
    get() = when {
        isFridgeOff -> ResourceStrings.getString2(Keys.keyOf("General_Status_Off"))
        else -> ResourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), fridgeTemperature.toString())
    }

/** The freezer cavity's status text: off, or its temperature. */
val CavityState.freezerCavityDescription: String
    get() = when {
        isFreezerOff -> ResourceStrings.getString2(Keys.keyOf("General_Status_Off"))
        else -> ResourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), freezerTemperature.toString())
    }

/** The chill drinks tile's status text: on or off. */
val CavityState.chillDrinksDescription: String
    get() = ResourceStrings.getString2(Keys.keyOf(if (isChillDrinksOn) "General_Status_On" else "General_Status_Off"))

/** Whether the chill drinks tile takes a tap: a controllable, unlocked fridge that is not off. */
fun CavityState.isChillDrinksEnabled(): Boolean = hasFridge && isControllable && !isLocked && !isFridgeOff

/** A cavity's status as its tile reads it: disabled, or busy with a command. */
data class CavityStatus(val isDisabled: Boolean, val isBusy: Boolean = false)
