/*
 * Converts RvcTaskRoom to and from any kotlinx.serialization format. The descriptor gives the
 * seven fields fixed indices, and both directions use those indices. deserialize reads elements in
 * whatever order the decoder reports them and sets one bit per index in a mask. It then rejects
 * the input unless all seven bits are set, so even the nullable properties must be present,
 * possibly as null. serialize always writes all seven elements in index order, including nulls.
 */
package wellbeing.tasks.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object RvcTaskRoomSerializer : GeneratedSerializer<RvcTaskRoom> {
    /**
     * This serial name, not the Kotlin class name, is what formats record for the type. Passing
     * false to every addElement marks each element as required, which is the rule that the 127
     * mask check enforces.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.tasks.entities.RvcTaskRoom", this, 7)
            .apply {
                addElement("roomId", false)
                addElement("roomName", false)
                addElement("vacuumMode", false)
                addElement("waterPumpRate", false)
                addElement("numberOfCleaningRepetitions", false)
                addElement("cleaningType", false)
                addElement("roomSequence", false)
            }

    /**
     * RvcTaskRoom has no type parameters, so no serializers are needed here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The entries line up with descriptor indices 0 to 6. Indices 0, 1, 5 and 6 are wrapped as
     * nullable to match the Int? and String? properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer
        val stringSerializer = StringSerializer
        return arrayOf(
            intSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            intSerializer,
            stringSerializer.nullable,
            intSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RvcTaskRoom {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)

        var roomId: Int? = null
        var roomName: String? = null
        var vacuumMode: String? = null
        var waterPumpRate: String? = null
        var numberOfCleaningRepetitions = 0
        var cleaningType: String? = null
        var roomSequence: Int? = null
        // Bit n is set when element n is decoded. For example, input lacking only roomSequence
        // gives 1+2+4+8+16+32 = 63, not 127.
        var seenMask = 0

        // The loop ends when the decoder returns -1, meaning it has no more elements. Any index
        // outside 0 to 6 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    seenMask = seenMask or 1
                    // The current value is passed as the previous one, so a key repeated in the
                    // input goes through the serializer again and the last value normally wins.
                    roomId = compositeInput.decodeNullableSerializableElement(descriptor, 0, IntSerializer, roomId)
                }
                1 -> {
                    seenMask = seenMask or 2
                    roomName = compositeInput.decodeNullableSerializableElement(descriptor, 1, StringSerializer, roomName)
                }
                2 -> {
                    seenMask = seenMask or 4
                    vacuumMode = compositeInput.decodeStringElement(descriptor, 2)
                }
                3 -> {
                    seenMask = seenMask or 8
                    waterPumpRate = compositeInput.decodeStringElement(descriptor, 3)
                }
                4 -> {
                    seenMask = seenMask or 16
                    numberOfCleaningRepetitions = compositeInput.decodeIntElement(descriptor, 4)
                }
                5 -> {
                    seenMask = seenMask or 32
                    cleaningType = compositeInput.decodeNullableSerializableElement(descriptor, 5, StringSerializer, cleaningType)
                }
                6 -> {
                    seenMask = seenMask or 64
                    roomSequence = compositeInput.decodeNullableSerializableElement(descriptor, 6, IntSerializer, roomSequence)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs before the mask check, so the decoder finishes the structure even when
        // fields are missing.
        compositeInput.endStructure(descriptor)
        if (seenMask != 127) {
            // throwMissingFieldException throws a MissingFieldException that names the descriptor
            // elements whose bits are absent.
            throwMissingFieldException(seenMask, 127, descriptor)
            throw NullPointerException()
        } else {
            // The !! on vacuumMode and waterPumpRate cannot fail here, because bits 4 and 8 prove
            // decodeStringElement assigned them a non-null String.
            return RvcTaskRoom(
                roomId = roomId,
                roomName = roomName,
                vacuumMode = vacuumMode!!,
                waterPumpRate = waterPumpRate!!,
                numberOfCleaningRepetitions = numberOfCleaningRepetitions,
                cleaningType = cleaningType,
                roomSequence = roomSequence,
            )
        }
    }

    /**
     * Nullable properties are written explicitly, even when null, so each element index 0 to 6 is
     * emitted once.
     */
    override fun serialize(encoder: Encoder, value: RvcTaskRoom) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)

        compositeOutput.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.roomId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.roomName)
        compositeOutput.encodeStringElement(descriptor, 2, value.vacuumMode)
        compositeOutput.encodeStringElement(descriptor, 3, value.waterPumpRate)
        compositeOutput.encodeIntElement(descriptor, 4, value.numberOfCleaningRepetitions)
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.cleaningType)
        compositeOutput.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.roomSequence)

        compositeOutput.endStructure(descriptor)
    }
}
