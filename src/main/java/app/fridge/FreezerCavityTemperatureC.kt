package app.fridge

import kotlinx.serialization.KSerializer

/**
 * The fridge capability for the target temperature of the freezer cavity in degrees Celsius (FridgeCapabilityV2.FreezerCavityTemperatureC): its default, highest, lowest and step
 * values, its access and its named values, as [CapabilityThreshold] holds them.
 * FreezerCavityTemperatureCSerializer reads and writes it, naming the arguments as below; a bit of
 * [seenBitmask] that is clear marks an element that was absent from the input.
 */
class FreezerCavityTemperatureC(
    seenBitmask: Int,
    default: Int?,
    max: Int?,
    min: Int?,
    step: Int?,
    access: String?,
    values: Map<*, *>?,
) : CapabilityThreshold(seenBitmask, default, max, min, step, access, values) {

    companion object {
        /**
         * The element serializers by index, the same for every threshold capability. Index 4
         * (access) holds no entry: the serializer reads it with the string serializer.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>> = CapabilityThreshold.childSerializers as Array<KSerializer<Any>>
    }
}
