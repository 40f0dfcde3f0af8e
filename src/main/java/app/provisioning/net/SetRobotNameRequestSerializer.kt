/*
 * Hand-written kotlinx serializer for SetRobotNameRequest that maps it to a structure with one
 * string element, robotName, at index 0. serialize and deserialize each open a structure on the
 * descriptor, handle index 0 and then close it. The descriptor, childSerializers and both methods
 * must therefore agree on the same element order.
 */
package app.provisioning.net

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SetRobotNameRequestSerializer : GeneratedSerializer<SetRobotNameRequest> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.example.oneapp.provisioning.model.niu.delta.SetRobotNameRequest"
    ) {
        element<String>("robotName")
    }

    /**
     * Lists one serializer per descriptor element, in the same order; here index 0 is the String
     * robotName.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: SetRobotNameRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.robotName)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SetRobotNameRequest {
        val composite = decoder.beginStructure(descriptor)
        var robotName: String? = null
        loop@ while (true) {
            // The decoder may return indices in any order and may repeat them; a repeated
            // robotName keeps the last value read.
            when (val index = composite.decodeElementIndex(descriptor)) {
                // DECODE_DONE (-1) ends the loop once the input has no more fields.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> robotName = composite.decodeStringElement(descriptor, 0)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure is called only after the loop, so that the decoder can finish consuming the
        // object.
        composite.endStructure(descriptor)
        // A missing robotName, for example the input {}, raises MissingFieldException naming the
        // field and the descriptor's serial name.
        val name = robotName ?: throw MissingFieldException("robotName", descriptor.serialName)
        return SetRobotNameRequest(robotName = name)
    }
}
