/*
 * Converts FendeTorSettingsResponse to and from any kotlinx.serialization format by hand, using a
 * two-element descriptor. deserialize walks the element indices the decoder reports and fills two
 * locals, then builds the response from them; keys that never appear leave their field null.
 * serialize writes in the same order, index 0 for applianceId and index 1 for details, and hands
 * the nested object to TabletDetailsSerializer.
 */
package app.fendetor.data

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

object FendeTorSettingsSerializer :
    GeneratedSerializer<FendeTorSettingsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.care.appliance.dish.fendetor.data.entities.FendeTorSettingsResponse", this, 2
        ).apply {
            // The true flag marks both elements optional, so input lacking either key still
            // decodes.
            addElement("applianceId", true)
            addElement("details", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer.nullable,
        TabletDetailsSerializer.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): FendeTorSettingsResponse {
        val composite = decoder.beginStructure(descriptor)
        var str: String? = null
        var tabletDetails: TabletDetails? = null
        var reading = true
        var i = 0
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal, which ends the loop.
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                str = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, str)
                i = i or 1
            } else if (index == 1) {
                tabletDetails =
                    composite.decodeNullableSerializableElement(descriptor, 1, TabletDetailsSerializer, tabletDetails)
                i = i or 2
            } else {
                // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return FendeTorSettingsResponse(str, tabletDetails)
    }

    override fun serialize(encoder: Encoder, value: FendeTorSettingsResponse) {
        val composite = encoder.beginStructure(descriptor)
        // An element is written when the format asks for defaults or the value is non-null; with
        // defaults off, a null applianceId leaves the key out of the output.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.applianceId != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.applianceId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.details != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TabletDetailsSerializer, value.details)
        }
        composite.endStructure(descriptor)
    }
}
