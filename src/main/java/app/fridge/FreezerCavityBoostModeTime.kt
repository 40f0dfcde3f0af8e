package app.fridge

import kotlinx.serialization.KSerializer

/**
 * The fridge capability FridgeCapabilityV2.FreezerCavityBoostModeTime (the freezer boost's length):
 * its default, highest, lowest and step values, its access and its named values, as
 * [CapabilityThreshold] holds them. FreezerCavityBoostModeTimeSerializer reads and writes it.
 */
open class FreezerCavityBoostModeTime(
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
        val `$childSerializers`: Array<KSerializer<*>?> = CapabilityThreshold.childSerializers

        /** [`$childSerializers`] under the name FreezerCavityBoostModeTimeSerializer reads, typed for its calls. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>>
            get() = `$childSerializers` as Array<KSerializer<Any>>
    }
}
