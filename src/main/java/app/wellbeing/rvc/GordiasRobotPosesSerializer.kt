/*
 * Converts a WellbeingGordiasRobotPosesEntity to and from a structure with one optional element,
 * "Poses", which holds a nullable list. The list items go through GordiasRobotPositionSerializer
 * by way of the entity's posesSerializers companion array. The descriptor, childSerializers and
 * both codec methods all refer to element index 0, so they must stay in step if elements are ever
 * added or reordered.
 */
package app.wellbeing.rvc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GordiasRobotPosesSerializer : GeneratedSerializer<WellbeingGordiasRobotPosesEntity> {
    /**
     * The element count 1 must equal the number of addElement calls. The descriptor takes its
     * element descriptors from childSerializers by index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingGordiasRobotPosesEntity", GordiasRobotPosesSerializer, 1).apply {
        // The element is marked optional (true), so a missing "Poses" key decodes to null instead
        // of failing.
        addElement("Poses", true)
    }

    override fun serialize(encoder: Encoder, value: WellbeingGordiasRobotPosesEntity) {
        val _output = encoder.beginStructure(descriptor)
        // A null list is the default and is left out unless the format asks for defaults to be
        // encoded. A non-null list, even an empty one, is always written.
        if (_output.shouldEncodeElementDefault(descriptor, 0) || value.poses != null)
            _output.encodeNullableSerializableElement(descriptor, 0, WellbeingGordiasRobotPosesEntity.posesSerializers[0], value.poses)
        _output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The entry must line up by index with the single element added to the descriptor, and is
        // wrapped nullable to match the List? property.
        return arrayOf(WellbeingGordiasRobotPosesEntity.posesSerializers[0].nullable)
    }

    override fun deserialize(decoder: Decoder): WellbeingGordiasRobotPosesEntity {
        var _output = decoder.beginStructure(descriptor)
        var _ith: Int
        var poses: List<WellbeingGordiasRobotPositionEntity>? = null
        loop@ while (true) {
            // A return of -1 means the decoder has no more elements. Any index other than 0 throws
            // UnknownFieldException.
            _ith = _output.decodeElementIndex(descriptor)
            when (_ith) {
                -1 -> break@loop
                0 -> poses = _output.decodeNullableSerializableElement(descriptor, 0, WellbeingGordiasRobotPosesEntity.posesSerializers[0], poses)
                else -> throw UnknownFieldException(_ith)
            }
        }
        _output.endStructure(descriptor)
        // If the key never appeared, poses stays null, which matches the constructor default.
        return WellbeingGordiasRobotPosesEntity(poses)
    }
}
