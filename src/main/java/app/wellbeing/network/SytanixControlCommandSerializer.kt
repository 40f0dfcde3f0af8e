/*
 * Encodes and decodes SytanixControlCommand as a two-element structure, with command at index 0
 * and type at index 1. serialize writes both strings in index order. deserialize accepts them in
 * any order, tracks which arrived in a bitmask and throws if either is missing.
 */
package app.wellbeing.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SytanixControlCommandSerializer : GeneratedSerializer<SytanixControlCommand> {
    /**
     * Both elements are non-optional, so decoded input must contain both keys.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.network.SytanixControlCommand", this, 2).apply {
            addElement("command", false)
            addElement("type", false)
        }

    override fun serialize(encoder: Encoder, value: SytanixControlCommand) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.command)
        output.encodeStringElement(descriptor, 1, value.type)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Both entries are String, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): SytanixControlCommand {
        val input = decoder.beginStructure(descriptor)
        var command: String? = null
        var type: String? = null
        // Bit 0 marks command and bit 1 marks type. Input with only command gives 1, and 1 and 3
        // is 1, not 3, so decoding fails.
        var index = 0
        var complete = false
        while (!complete) {
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> complete = true
                0 -> {
                    command = input.decodeStringElement(descriptor, 0)
                    index = index or (1 shl elementIndex)
                }
                1 -> {
                    type = input.decodeStringElement(descriptor, 1)
                    index = index or (1 shl elementIndex)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // Both elements are required; index holds one bit per decoded element.
        if ((index and 3) != 3) throwMissingFieldException(index, 3, descriptor)
        // The mask check proves both strings were decoded, so neither !! can throw.
        return SytanixControlCommand(
            command = command!!,
            type = type!!,
        )
    }
}
