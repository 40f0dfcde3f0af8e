/*
 * Encodes and decodes SytanixCleaningRepetitionCommand as a two-element structure, with mapCommand
 * at index 0 and the count at index 1. serialize writes both in index order. deserialize reads
 * them in whatever order the decoder gives, marks each in a bitmask and fails unless both arrived.
 */
package app.wellbeing.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SytanixCleaningRepetitionCommandSerializer : GeneratedSerializer<SytanixCleaningRepetitionCommand> {
    /**
     * Both elements are declared required, so decoding input that lacks either key reaches
     * throwMissingFieldException.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.network.SytanixCleaningRepetitionCommand", this, 2).apply {
            addElement("mapCommand", false)
            addElement("numberOfCleaningRepetitions", false)
        }

    override fun serialize(encoder: Encoder, value: SytanixCleaningRepetitionCommand) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.mapCommand)
        output.encodeIntElement(descriptor, 1, value.numberOfCleaningRepetitions)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries follow the descriptor index order: String for mapCommand and Int for the count.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): SytanixCleaningRepetitionCommand {
        val input = decoder.beginStructure(descriptor)
        var mapCommand: String? = null
        var numberOfCleaningRepetitions = 0
        // Bit 0 marks mapCommand and bit 1 marks the count, so input with only the count gives 2,
        // and 2 fails the check against 3.
        var index = 0
        var complete = false
        while (!complete) {
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> complete = true
                0 -> {
                    mapCommand = input.decodeStringElement(descriptor, 0)
                    index = index or (1 shl elementIndex)
                }
                1 -> {
                    numberOfCleaningRepetitions = input.decodeIntElement(descriptor, 1)
                    index = index or (1 shl elementIndex)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // Both elements are required; index holds one bit per decoded element.
        if ((index and 3) != 3) throwMissingFieldException(index, 3, descriptor)
        // The check above requires bit 0, so mapCommand is non-null here and the !! cannot throw.
        return SytanixCleaningRepetitionCommand(
            mapCommand = mapCommand!!,
            numberOfCleaningRepetitions = numberOfCleaningRepetitions,
        )
    }
}
