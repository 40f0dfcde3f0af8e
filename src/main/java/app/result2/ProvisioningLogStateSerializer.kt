/*
 * Encodes and decodes ProvisioningLogState as a structure with one optional logs element. That
 * element is a list of LogEvent, handled by the list serializer stored in
 * ProvisioningLogState.children. Encoding skips an empty list unless the format asks for defaults.
 * Decoding turns a missing logs element back into an empty list, so an empty state round-trips
 * either way.
 */
package app.result2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProvisioningLogStateSerializer : GeneratedSerializer<ProvisioningLogState> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.redux.log.state.ProvisioningLogState") {
            // Marking logs optional lets the decoder accept input that has no logs element at all.
            element("logs", ProvisioningLogState.children[0].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ProvisioningLogState.children[0])

    override fun serialize(encoder: Encoder, value: ProvisioningLogState) {
        val output = encoder.beginStructure(descriptor)

        // An empty list equals the default, so a state with no logs encodes as an empty structure
        // unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.logs != emptyList<LogEvent>())
            output.encodeSerializableElement(
                descriptor,
                0,
                ProvisioningLogState.children[0],
                value.logs
            )

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProvisioningLogState {
        val input = decoder.beginStructure(descriptor)

        var logs: List<LogEvent>? = null

        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Only index 0 exists; any other index throws UnknownFieldException instead of
                // being skipped.
                0 -> logs =
                    input.decodeSerializableElement(descriptor, 0, ProvisioningLogState.children[0], logs)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return ProvisioningLogState(logs ?: emptyList())
    }
}
