/*
 * Encodes and decodes CookingItem values polymorphically by passing every call to one
 * SealedClassSerializer that knows the WelveViaProgramV2 and CavityUnknownKind subclasses.
 */
package appliance.oven

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
class OvenProgramSerializer : KSerializer<CookingItem> {
    /**
     * The two arrays pair up by index, so they must list the subclasses in the same order, and any
     * other CookingItem subclass fails to encode or decode.
     */
    private val serializer =
        SealedClassSerializer(
            CookingItem::class.qualifiedName ?: "OvenProgramSerializer",
            CookingItem::class,
            arrayOf(WelveViaProgramV2::class, CavityUnknownKind::class),
            arrayOf(
                WelveViaProgramV2.serializer(),
                CavityUnknownKind.serializer(),
            )
        )

    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun serialize(encoder: Encoder, value: CookingItem) {
        serializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): CookingItem = serializer.deserialize(decoder)
}
