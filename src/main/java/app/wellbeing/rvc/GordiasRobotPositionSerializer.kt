/*
 * Converts a single robot pose, three floats and an int, to and from a four-element structure
 * keyed X, Y, Phi and Update. Every element is required on input, but its value may be null. For
 * that reason serialize writes all four unconditionally, while deserialize records which keys
 * arrived in a bitmask and fails after endStructure if any key is absent. The descriptor order
 * (X=0, Y=1, Phi=2, Update=3), the childSerializers array and the index cases in both methods have
 * to match.
 */
package app.wellbeing.rvc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GordiasRobotPositionSerializer : GeneratedSerializer<WellbeingGordiasRobotPositionEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingGordiasRobotPositionEntity", GordiasRobotPositionSerializer, 4).apply {
        addElement("X", false)
        addElement("Y", false)
        addElement("Phi", false)
        // The Update element carries the cleanedTrailValid property.
        addElement("Update", false)
    }

    override fun serialize(encoder: Encoder, value: WellbeingGordiasRobotPositionEntity) {
        val _output = encoder.beginStructure(descriptor)
        // There is no shouldEncodeElementDefault check because these properties have no defaults,
        // so a null is written as an explicit null.
        _output.encodeNullableSerializableElement(descriptor, 0, Float.serializer(), value.x)
        _output.encodeNullableSerializableElement(descriptor, 1, Float.serializer(), value.y)
        _output.encodeNullableSerializableElement(descriptor, 2, Float.serializer(), value.phi)
        _output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.cleanedTrailValid)
        _output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the addElement order: index 3 is Int and the other three are Float.
        return arrayOf(Float.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, Int.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): WellbeingGordiasRobotPositionEntity {
        var _output = decoder.beginStructure(descriptor)
        var _ith: Int
        // one bit per decoded element; all four elements are required
        var seen = 0
        var x: Float? = null
        var y: Float? = null
        var phi: Float? = null
        var cleanedTrailValid: Int? = null
        // The loop ends when decodeElementIndex returns -1. An index outside 0..3 throws
        // UnknownFieldException.
        loop@ while (true) {
            _ith = _output.decodeElementIndex(descriptor)
            when (_ith) {
                -1 -> break@loop
                0 -> {
                    x = _output.decodeNullableSerializableElement(descriptor, 0, Float.serializer(), x)
                    // Bit values 1, 2, 4 and 8 mark X, Y, Phi and Update in turn.
                    seen = seen or 1
                }
                1 -> {
                    y = _output.decodeNullableSerializableElement(descriptor, 1, Float.serializer(), y)
                    seen = seen or 2
                }
                2 -> {
                    phi = _output.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), phi)
                    seen = seen or 4
                }
                3 -> {
                    cleanedTrailValid = _output.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), cleanedTrailValid)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(_ith)
            }
        }
        _output.endStructure(descriptor)
        // Example: input with X, Y and Phi but no Update gives seen = 1|2|4 = 7. Since 7 and 15 =
        // 7, not 15, throwMissingFieldException reports the element whose bit is clear, here
        // Update. An explicit null for Update still sets bit 8 and passes this check.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        return WellbeingGordiasRobotPositionEntity(x, y, phi, cleanedTrailValid)
    }
}
