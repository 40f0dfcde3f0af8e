/*
 * Reads and writes ReportedProperties as a structure with one optional element, reported, which is
 * handled by OvenPropertiesListSerializer. serialize writes it only when it is non-null or the
 * encoder asks for defaults. deserialize loops over decoded indices until -1, keeps the last value
 * read and builds the object, with reported null when the element is absent. The descriptor and
 * childSerializers list that single element at index 0, so adding a field means updating all four
 * members together.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.oven.entity

import app.screens2.CheckoutScreens2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OvenPropertiesSerializer : GeneratedSerializer<ReportedProperties> {
    /**
     * The element count is 1, and reported is registered as optional, so input without it is
     * accepted.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.example.homeapp.taste.repo.oven.entity.OvenEntity.Properties",
            this,
            1
        ).apply {
            addElement("reported", true)
        }

    override fun serialize(encoder: Encoder, value: ReportedProperties) {
        val output = encoder.beginStructure(descriptor)
        val writeReported =
            output.shouldEncodeElementDefault(descriptor, 0) || value.reported != null
        if (writeReported) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                OvenPropertiesListSerializer,
                value.reported
            )
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CheckoutScreens2.makeNullable(OvenPropertiesListSerializer),
    )

    /**
     * No seen mask is kept: the one element is optional and nullable, so an absent element and an
     * explicit null give the same result. Any index other than 0 or -1 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ReportedProperties {
        val input = decoder.beginStructure(descriptor)
        var reported: OvenPropertiesList? = null
        var reading = true
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    reported = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        OvenPropertiesListSerializer,
                        reported
                    ) as OvenPropertiesList?
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ReportedProperties(
            reported = reported,
        )
    }
}
