/*
 * Converts WellbeingAcPropertiesEntity to and from a two-element structure, with reported at index
 * 0 and metadata at index 1, both nullable. Element 0 is always written. Element 1 is written only
 * when it is non-null or when the format asks for defaults. deserialize tracks which of the two it
 * read in a bit mask handed to the constructor. The same nested serializers are named in
 * serialize, deserialize and childSerializers, so the three must change together.
 */
package wellbeing2

import app.screens2.CheckoutScreens2
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WellbeingAcPropertiesEntitySerializer : GeneratedSerializer<WellbeingAcPropertiesEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingAcPropertiesEntity",
            WellbeingAcPropertiesEntitySerializer,
            2,
        )
            .apply {
                // reported is declared non-optional and metadata optional, matching serialize
                // writing index 0 unconditionally and index 1 conditionally.
                addElement("reported", false)
                addElement("metadata", true)
            }

    override fun serialize(encoder: Encoder, value: WellbeingAcPropertiesEntity) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            WellbeingAcReportedEntitySerializer,
            value.reported,
        )
        // A null legacyAcMetadata is left out of the output unless the encoder asks for defaults;
        // any non-null value is always written.
        if (
            output.shouldEncodeElementDefault(descriptor, 1) ||
            value.legacyAcMetadata != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                WellbeingLegacyAcMetadataEntitySerializer,
                value.legacyAcMetadata,
            )
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray<KSerializer<*>>()

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each element serializer is passed through CheckoutScreens2.makeNullable, in the same
        // index order as the descriptor.
        val reportedSerializer =
            CheckoutScreens2.makeNullable(WellbeingAcReportedEntitySerializer)
        val metadataSerializer =
            CheckoutScreens2.makeNullable(WellbeingLegacyAcMetadataEntitySerializer)
        return arrayOf(
            reportedSerializer,
            metadataSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): WellbeingAcPropertiesEntity {
        val input =
            decoder.beginStructure(descriptor)
        var reported: WellbeingAcReported? = null
        var legacyAcMetadata: WellbeingLegacyAcMetadataEntity? = null
        // Bit 1 marks reported and bit 2 marks metadata, so an input carrying only metadata yields
        // seen = 2.
        var seen = 0
        var reading = 1
        while (reading != 0) {
            val index: Int =
                input.decodeElementIndex(descriptor)
            // -1 ends the loop; indices other than 0 and 1 throw UnknownFieldException.
            when (index) {
                -1 -> {
                    reading = 0
                }
                0 -> {
                    reported =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            WellbeingAcReportedEntitySerializer,
                            reported,
                        )
                    seen = seen or 1
                }
                1 -> {
                    legacyAcMetadata =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            WellbeingLegacyAcMetadataEntitySerializer,
                            legacyAcMetadata,
                        )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Either value may still be null, either because it was absent or because the input held
        // an explicit null; only the mask tells these apart.
        return WellbeingAcPropertiesEntity(
            seen,
            reported,
            legacyAcMetadata,
        )
    }
}
