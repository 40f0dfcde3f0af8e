package app.fridge

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The shared writer of the threshold capabilities under the name their serializers call it
 * (`CapabilityValue.writeSelf(value, encoder, descriptor)`): [CapabilityThreshold.write].
 */
object CapabilityValue {
    @JvmStatic
    fun writeSelf(self: CapabilityThreshold, output: CompositeEncoder, serialDesc: SerialDescriptor) =
        CapabilityThreshold.write(self, output, serialDesc)
}
