package app.fridge

import kotlinx.serialization.KSerializer

/**
 * The fridge capability for the target temperature of the chill (fridge) cavity in degrees Fahrenheit (FridgeCapabilityV2.ChillCavityTemperatureF): its default, highest, lowest and step
 * values, its access and its named values, as [CapabilityThreshold] holds them.
 * ChillCavityTemperatureFSerializer reads and writes it.
 */
class ChillCavityTemperatureF(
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
