/*
 * Serializer for OaqStationEntity written against the library's internal plugin API. The
 * descriptor fixes four required elements at indices 0 to 3. serialize, childSerializers and
 * deserialize all address fields by those indices, so they must stay in step. Encoding writes
 * every field in index order. Decoding accepts keys in any order, sets a bit per element and
 * rejects the object if any bit is missing.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object OaqStationEntitySerializer : GeneratedSerializer<OaqStationEntity> {
    /**
     * Element indices follow addElement order: id 0, name 1, gps 2, distance 3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.OaqStationEntity",
        OaqStationEntitySerializer, 4
    ).apply {
        addElement("id", isOptional = false)
        addElement("name", isOptional = false)
        addElement("gps", isOptional = false)
        addElement("distance", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: OaqStationEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        compositeEncoder.encodeStringElement(descriptor, 2, value.gps)
        compositeEncoder.encodeFloatElement(descriptor, 3, value.distance)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The descriptor reads element descriptors from this array by index, so entries must follow
     * the addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,  // id
            StringSerializer,  // name
            StringSerializer,  // gps
            FloatSerializer    // distance
        )
    }

    override fun deserialize(decoder: Decoder): OaqStationEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n of seen marks element n as decoded: id 1, name 2, gps 4, distance 8.
        var seen = 0
        var id: String? = null
        var name: String? = null
        var gps: String? = null
        var distance = 0.0f
        do {
            // A -1 index means the decoder has no more elements; an index outside 0..3 is
            // rejected.
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    gps = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 4
                }
                3 -> {
                    distance = compositeDecoder.decodeFloatElement(descriptor, i)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        compositeDecoder.endStructure(descriptor)
        // all four elements are required
        if ((seen and 15) != 15) {
            // Example: input without gps leaves seen at 1|2|8 = 11, and 11 and 15 is 11, so this
            // throws and names the missing field.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // The mask check guarantees the three strings were decoded, so these non-null assertions
        // hold here.
        return OaqStationEntity(id!!, name!!, gps!!, distance)
    }
}
