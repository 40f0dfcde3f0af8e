package app.fridge

import kotlinx.serialization.KSerializer

/**
 * The fridge capability of the chill-drinks timer (FridgeCapabilityV2.ChillDrinksTimer): its
 * default, highest, lowest and step values, its access and its named values, as
 * [CapabilityThreshold] holds them. ChillDrinksTimerSerializer reads and writes it.
 */
class ChillDrinksTimer(
    mask: Int,
    defaultValue: Int?,
    maxValue: Int?,
    minValue: Int?,
    stepValue: Int?,
    access: String?,
    values: Map<*, *>?,
) : CapabilityThreshold(mask, defaultValue, maxValue, minValue, stepValue, access, values) {

    companion object {
        /** The element serializers by index, the same for every threshold capability. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>?> = CapabilityThreshold.childSerializers as Array<KSerializer<Any>?>
    }
}
