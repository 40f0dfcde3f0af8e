/*
 * Reads and writes WellbeingGordiasProperties as a structure with one optional, nullable
 * "reported" element at index 0. That element's contents are handed to
 * WellbeingGordiasReportedSerializer. Decoding tracks in a bit mask whether the key appeared and
 * passes the mask to the mask-taking constructor. Encoding leaves out a null "reported" unless the
 * format asks for defaults.
 */
package app.wellbeing.rvc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object WellbeingGordiasPropertiesSerializer : GeneratedSerializer<WellbeingGordiasProperties> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingGordiasProperties") {
        // The nested serializer is wrapped as nullable, so an explicit null for "reported" decodes
        // without error instead of requiring an object.
        element("reported", WellbeingGordiasReportedSerializer.nullable.descriptor, isOptional = true)
    }

    @Suppress("DuplicatedCode")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(WellbeingGordiasReportedSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): WellbeingGordiasProperties {
        var bitField0 = 0
        var reported: WellbeingGordiasReported? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    reported = composite.decodeNullableSerializableElement(descriptor, 0, WellbeingGordiasReportedSerializer, reported)
                    // Bit 0 records that the key appeared. With an explicit null the local stays
                    // null, and the constructor gives null for a clear bit as well, so absent and
                    // null end up alike.
                    bitField0 = bitField0 or 1
                }

                CompositeDecoder.DECODE_DONE -> reading = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return WellbeingGordiasProperties(bitField0, reported)
    }

    override fun serialize(encoder: Encoder, `object`: WellbeingGordiasProperties) {
        val output = encoder.beginStructure(descriptor)
        // Null is the constructor default, so a null reported is written only when
        // shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || `object`.reported != null) {
            output.encodeNullableSerializableElement(descriptor, 0, WellbeingGordiasReportedSerializer, `object`.reported)
        }
        output.endStructure(descriptor)
    }
}
