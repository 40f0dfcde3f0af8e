package app.fridge

import kotlinx.serialization.KSerializer

/**
 * The fridge capability for the target temperature of the freezer cavity in degrees Fahrenheit (FridgeCapabilityV2.FreezerCavityTemperatureF): its default, highest, lowest and step
 * values, its access and its named values, as [CapabilityThreshold] holds them.
 * FreezerCavityTemperatureFSerializer reads and writes it.
 */
class FreezerCavityTemperatureF(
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
        val childSerializers: Array<KSerializer<*>?> = CapabilityThreshold.childSerializers

        /**
         * [childSerializers] under the name FreezerCavityTemperatureFSerializer reads, typed for its
         * calls. Index 4 (access) holds no entry: the serializer reads it with the string serializer.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val `$childSerializers`: Array<KSerializer<Any>> = childSerializers as Array<KSerializer<Any>>
    }
}
