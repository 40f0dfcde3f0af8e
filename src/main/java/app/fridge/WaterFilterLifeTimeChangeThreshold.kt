package app.fridge

import app.capabilities.StateEmpty
import kotlinx.serialization.KSerializer

/**
 * The fridge capability for the water filter's lifetime threshold at which changing the filter is asked for (FridgeCapabilityV2.WaterFilterLifeTimeChangeThreshold): its default, highest,
 * lowest and step values, its access and its named values, as [CapabilityThreshold] holds them.
 * WaterFilterLifeTimeChangeThresholdSerializer reads and writes it.
 */
class WaterFilterLifeTimeChangeThreshold(
    defaultValue: Int?,
    maxValue: Int?,
    minValue: Int?,
    stepValue: Int?,
    access: String?,
    values: Map<String, StateEmpty>,
) : CapabilityThreshold(defaultValue, maxValue, minValue, stepValue, access, values) {

    companion object {
        /** The element serializers by index, the same for every threshold capability. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = CapabilityThreshold.childSerializers
    }
}
