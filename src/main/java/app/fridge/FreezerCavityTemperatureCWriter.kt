package app.fridge

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Writes the elements of a [FreezerCavityTemperatureC] for FreezerCavityTemperatureCSerializer:
 * the six-element layout that every threshold capability shares ([CapabilityThreshold.write]).
 */
object FreezerCavityTemperatureCWriter {
    fun write(self: FreezerCavityTemperatureC, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        CapabilityThreshold.write(self, output, serialDesc)
    }
}
