/*
 * Converts WellbeingGordiasLiveMapEntity to and from any kotlinx.serialization format as a
 * structure with one optional, nullable string element keyed "DataBase64" at index 0. The
 * descriptor, childSerializers, deserialize and serialize must all agree on that index. Decoding
 * records in a bit mask whether the key was present and passes the mask to the entity's
 * mask-taking constructor. Encoding leaves the element out while it equals the constructor
 * default.
 */
package app.wellbeing.rvc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object WellbeingGordiasLiveMapEntitySerializer : GeneratedSerializer<WellbeingGordiasLiveMapEntity> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingGordiasLiveMapEntity") {
        element("DataBase64", String.serializer().nullable.descriptor, isOptional = true)
    }

    @Suppress("DuplicatedCode")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): WellbeingGordiasLiveMapEntity {
        // Bit 0 means the key was read, even if its value was null. The mapDataBase64 local alone
        // can't tell an absent key from a null value.
        var bitField0 = 0
        var mapDataBase64: String? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    mapDataBase64 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), mapDataBase64)
                    bitField0 = bitField0 or 1
                }

                CompositeDecoder.DECODE_DONE -> reading = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with no "DataBase64" key leaves the mask at 0, so the constructor keeps
        // its default string. Input with "DataBase64": null sets bit 0 and gives a null field.
        return WellbeingGordiasLiveMapEntity(bitField0, mapDataBase64)
    }

    override fun serialize(encoder: Encoder, `object`: WellbeingGordiasLiveMapEntity) {
        val output = encoder.beginStructure(descriptor)
        // This literal matches the constructor default. A null value differs from it, so it is
        // written as an explicit null. A default value is written only when
        // shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || `object`.mapDataBase64 != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), `object`.mapDataBase64)
        }
        output.endStructure(descriptor)
    }
}
