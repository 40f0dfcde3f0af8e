package app.fridge

import kotlinx.serialization.KSerializer

/**
 * The fridge capability FridgeCapabilityV2.VacationMode (the vacation mode): its default, highest, lowest and step
 * values, its access and its named values, as [CapabilityThreshold] holds them. VacationModeSerializer
 * reads and writes it.
 */
class AppInfo(
    mask: Int,
    defaultValue: Int?,
    maxValue: Int?,
    minValue: Int?,
    stepValue: Int?,
    access: String?,
    values: Map<*, *>?,
) : CapabilityThreshold(mask, defaultValue, maxValue, minValue, stepValue, access, values) {

    companion object {
        /**
         * The element serializers by index, the same for every threshold capability. Index 4
         * (access) holds no entry: the serializer reads it with the string serializer.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val `$childSerializers`: Array<KSerializer<Any>> = CapabilityThreshold.childSerializers as Array<KSerializer<Any>>
    }
}
