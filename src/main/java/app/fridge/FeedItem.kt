package app.fridge

import kotlinx.serialization.KSerializer

/**
 * The fridge capability for the appliance's factory reset (FridgeCapabilityV2.ApplianceFactoryReset), under the name its serializer
 * ApplianceFactoryResetSerializer gives it: its default, highest, lowest and step values, its access and
 * its named values, as [CapabilityThreshold] holds them. A bit of [mask] that is clear (1 default,
 * 2 max, 4 min, 8 step, 16 access, 32 values) marks an element that was absent from the input.
 */
class FeedItem(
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
    }
}
