package app.fridge

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Writes the elements of the fridge capabilities for their serializers: the six-element layout
 * that every threshold capability shares ([CapabilityThreshold.write]).
 */
object FridgeCapabilityWriters {
    /** The elements of a [FreezerCavityBoostModeTime], for FreezerCavityBoostModeTimeSerializer. */
    @JvmStatic
    fun writeFreezerCavityBoostModeTime(self: FreezerCavityBoostModeTime, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        CapabilityThreshold.write(self, output, serialDesc)
    }
}
