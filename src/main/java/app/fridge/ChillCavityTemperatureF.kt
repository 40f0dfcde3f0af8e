package app.fridge

import app.capabilities.StateEmpty
import kotlinx.serialization.KSerializer

/**
 * The fridge capability for the target temperature of the chill (fridge) cavity in degrees Fahrenheit (FridgeCapabilityV2.ChillCavityTemperatureF): its default, highest, lowest and step
 * values, its access and its named values, as [CapabilityThreshold] holds them.
 * ChillCavityTemperatureFSerializer reads and writes it.
 */
class ChillCavityTemperatureF(
    defaultValue: Int? = null,
    maxValue: Int? = null,
    minValue: Int? = null,
    stepValue: Int? = null,
    access: String? = null,
    values: Map<String, StateEmpty> = mapOf(),
) : CapabilityThreshold(defaultValue, maxValue, minValue, stepValue, access, values) {

    /**
     * The form the serializer builds: each bit of [mask] (1 default, 2 max, 4 min, 8 step,
     * 16 access, 32 values) marks an element that was read; the others keep their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        mask: Int,
        defaultValue: Int?,
        maxValue: Int?,
        minValue: Int?,
        stepValue: Int?,
        access: String?,
        values: Map<*, *>?,
    ) : this(
        if (mask and 1 != 0) defaultValue else null,
        if (mask and 2 != 0) maxValue else null,
        if (mask and 4 != 0) minValue else null,
        if (mask and 8 != 0) stepValue else null,
        if (mask and 16 != 0) access else null,
        if (mask and 32 != 0 && values != null) values as Map<String, StateEmpty> else mapOf(),
    )

    companion object {
        /** The element serializers by index, the same for every threshold capability. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = CapabilityThreshold.childSerializers
    }
}
