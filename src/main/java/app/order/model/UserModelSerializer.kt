/*
 * Converts UserModel to and from a structure of two required string elements, uid at index 0 and
 * name at index 1. serialize writes them in index order. deserialize accepts them in either order,
 * marks each one in a bit mask, and fails unless both arrived.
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
import kotlinx.serialization.internal.throwMissingFieldException

object UserModelSerializer : GeneratedSerializer<UserModel> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.inAppPurchase.order.domain.model.UserModel", this, 2
    ).apply {
        // Both elements are flagged as not optional, matching the check for mask 3 in deserialize.
        addElement("uid", false); addElement("name", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: UserModel) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.uid); encodeStringElement(descriptor, 1, value.name)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): UserModel {
        decoder.beginStructure(descriptor).run {
            var seenMask = 0; var uidParam: String? = null; var nameParam: String? = null
            var eof = false
            while (!eof) {
                // An index of -1 ends the loop, and any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val idx = decodeElementIndex(descriptor)) {
                    -1 -> eof = true; 0 -> { uidParam = decodeStringElement(descriptor, 0); seenMask = seenMask or 1 }
                    1 -> { nameParam = decodeStringElement(descriptor, 1); seenMask = seenMask or 2 }
                    else -> throw UnknownFieldException(idx)
                }
            }
            endStructure(descriptor)
            // every element is required
            if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, descriptor)
            // Mask 3 means both bits, 1 and 2, are set. Input carrying only uid gives a mask of 1
            // and throws above, so at this point both values are assigned and each !! finds one.
            return UserModel(uidParam!!, nameParam!!)
        }
    }

    /**
     * The order matches the descriptor: one string serializer for each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer)
}
