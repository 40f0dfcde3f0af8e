package app.fridge

import app.capabilities.StateEmpty
import kotlinx.serialization.KSerializer

/**
 * The fridge capability for the air filter's lifetime threshold at which buying a new filter is suggested (FridgeCapabilityV2.AirFilterLifeTimeBuyThreshold): its default, highest,
 * lowest and step values, its access and its named values, as [CapabilityThreshold] holds them.
 * AirFilterLifeTimeBuyThresholdSerializer reads and writes it.
 */
class AirFilterLifeTimeBuyThreshold(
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
