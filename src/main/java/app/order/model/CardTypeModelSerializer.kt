/*
 * Converts CardTypeModel to and from a structure of two string elements, code at index 0 and name
 * at index 1. serialize writes both in index order, and deserialize collects whichever elements
 * arrive, marking each one in a bit mask.
 */
package app.order.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CardTypeModelSerializer : GeneratedSerializer<CardTypeModel> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.inAppPurchase.order.domain.model.CardTypeModel", this, 2
    ).apply {
        addElement("code", false); addElement("name", false)
    }

    override fun serialize(encoder: Encoder, value: CardTypeModel) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.code); encodeStringElement(descriptor, 1, value.name)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): CardTypeModel {
        decoder.beginStructure(descriptor).run {
            var seenMask = 0; var codeParam: String? = null; var nameParam: String? = null
            var eof = false
            while (!eof) {
                // An index of -1 ends the loop, and any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val idx = decodeElementIndex(descriptor)) {
                    -1 -> eof = true; 0 -> { codeParam = decodeStringElement(descriptor, 0); seenMask = seenMask or 1 }
                    1 -> { nameParam = decodeStringElement(descriptor, 1); seenMask = seenMask or 2 }
                    else -> throw UnknownFieldException(idx)
                }
            }
            endStructure(descriptor)
            // Unlike the other serializers here, this method does no mask check itself. The mask
            // and the possibly null code and name go straight to a CardTypeModel constructor that
            // takes all three.
            return CardTypeModel(seenMask, codeParam, nameParam)
        }
    }

    /**
     * The order matches the descriptor: both elements use the string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
}
