/*
 * Encodes and decodes TabletDetails with a one-element descriptor whose amount key is required but
 * may hold null. deserialize records whether the key was seen and fails after the structure ends
 * if it was not; serialize always writes the key.
 */
package app.fendetor.data

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.throwMissingFieldException

object TabletDetailsSerializer : GeneratedSerializer<TabletDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.care.appliance.dish.fendetor.data.entities.TabletDetails", this, 1
        ).apply {
            // False marks amount required, unlike the optional elements of
            // FendeTorSettingsSerializer.
            addElement("amount", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        IntSerializer.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): TabletDetails {
        val composite = decoder.beginStructure(descriptor)
        var num: Int? = null
        var i = 0
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                num = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, num)
                // Setting bit 0 records presence even when the decoded value is null.
                i = 1
            } else {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "amount" is a required element
        if (1 != (i and 1)) {
            // For example, input {} leaves i at 0, and 0 and 1 is 0, so decoding fails; {"amount":
            // null} sets i to 1 and yields TabletDetails(null).
            throwMissingFieldException(i, 1, descriptor)
        }
        return TabletDetails(num)
    }

    override fun serialize(encoder: Encoder, value: TabletDetails) {
        val composite = encoder.beginStructure(descriptor)
        // There is no default check here: amount is written even when null, since the element has
        // no default.
        composite.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.amount)
        composite.endStructure(descriptor)
    }
}
