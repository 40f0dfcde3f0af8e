/*
 * Encodes and decodes OtaState as a structure with one required string element, otaState.
 * deserialize reads element indices until the decoder signals the end and records each element
 * read in a bit mask. It fails if the element is absent. serialize writes that element at index 0.
 * The descriptor, childSerializers and both methods must agree on that single index-0 string
 * element.
 */
package appliance.oven

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OtaStateSerializer : GeneratedSerializer<OtaState> {
    /**
     * The element is added as not optional (false), and its position here fixes index 0 used in
     * both methods.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.taste.model.oven.OtaState.Serializer",
            this,
            1,
        ).also { descriptor ->
            descriptor.addElement("otaState", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): OtaState {
        val descriptor: SerialDescriptor = descriptor
        // Bit 0 is set once otaState has been read; after the loop the mask must equal 1.
        var seenMask: Int = 0
        var otaStateValue: Any? = null

        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index: Int = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal.
            if (index == -1) {
                break
            } else if (index == 0) {
                // If the element appears twice, the later value overwrites the earlier one.
                otaStateValue = compositeDecoder.decodeStringElement(descriptor, index)
                seenMask = seenMask or 1
            } else {
                // Any index other than 0 does not belong to this descriptor and aborts decoding.
                throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // The single required field must have been read
        if (seenMask != 1) {
            // Throws a missing-field error naming the element whose bit was not set.
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        // Reached only when bit 0 is set, so the value came from decodeStringElement.
        val otaState: String = otaStateValue as String

        return OtaState(otaState)
    }

    override fun serialize(encoder: Encoder, value: OtaState) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.otaState)
        compositeEncoder.endStructure(descriptor)
    }
}
