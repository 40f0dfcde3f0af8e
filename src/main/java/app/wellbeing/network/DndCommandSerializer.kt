/*
 * Converts DndCommand to and from any kotlinx.serialization format by hand, writing the five
 * properties as indexed elements in declared order. serialize and deserialize share one
 * descriptor, and its element indexes 0 to 4 must match the property order used in every encode
 * and decode call. deserialize loops until the decoder has no more elements, records each index it
 * sees in a bitmask and rejects input that lacks any element.
 */
package app.wellbeing.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DndCommandSerializer : GeneratedSerializer<DndCommand> {
    /**
     * Element names become the keys in formats such as JSON. All five are marked non-optional, so
     * none gets a default when input leaves it out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.network.DndCommand", this, 5).apply {
            addElement("command", false)
            addElement("enable", false)
            addElement("startTime", false)
            addElement("endTime", false)
            addElement("dndRunAirDry", false)
        }

    override fun serialize(encoder: Encoder, value: DndCommand) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.command)
        output.encodeBooleanElement(descriptor, 1, value.enable)
        output.encodeIntElement(descriptor, 2, value.startTime)
        output.encodeIntElement(descriptor, 3, value.endTime)
        // dndRunAirDry is nullable, so it goes through the nullable path with BooleanSerializer,
        // which lets a null value be written.
        output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.dndRunAirDry)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order must follow the descriptor indexes, and the last entry is nullable to match
     * dndRunAirDry.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val bool = BooleanSerializer
        return arrayOf(
            StringSerializer,
            bool,
            IntSerializer,
            IntSerializer,
            bool.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): DndCommand {
        val input = decoder.beginStructure(descriptor)
        var command: String? = null
        var enable = false
        var startTime = 0
        var endTime = 0
        var dndRunAirDry: Boolean? = null
        // Bit n is set once element n is read, so reading all five gives binary 11111, which is
        // 31.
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
                    enable = input.decodeBooleanElement(descriptor, 1)
                    index = index or (1 shl elementIndex)
                }
                2 -> {
                    startTime = input.decodeIntElement(descriptor, 2)
                    index = index or (1 shl elementIndex)
                }
                3 -> {
                    endTime = input.decodeIntElement(descriptor, 3)
                    index = index or (1 shl elementIndex)
                }
                4 -> {
                    // The current value is passed as the previous value because the nullable
                    // decode call takes one.
                    dndRunAirDry = input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, dndRunAirDry)
                    index = index or (1 shl elementIndex)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // Every element is required; index holds one bit per decoded element.
        if ((index and 31) != 31) throwMissingFieldException(index, 31, descriptor)
        // Input that lacks only dndRunAirDry ends with index 15 and fails the check above even
        // though the property is nullable. Because that check requires bit 0, command is set here
        // and the !! cannot throw.
        return DndCommand(
            command = command!!,
            enable = enable,
            startTime = startTime,
            endTime = endTime,
            dndRunAirDry = dndRunAirDry,
        )
    }
}
