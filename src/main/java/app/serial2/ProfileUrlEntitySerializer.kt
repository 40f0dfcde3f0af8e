/*
 * Converts ProfileUrlEntity to and from a one-element structure keyed "profileUrl", for any
 * kotlinx.serialization format. serialize and deserialize both address that element as index 0 of
 * the descriptor, and childSerializers lists its nullable String serializer at the same position,
 * so these three must stay aligned if the class gains a field.
 */
package app.serial2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProfileUrlEntitySerializer : GeneratedSerializer<ProfileUrlEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.webshop.repo.entity.ProfileUrlEntity",
            ProfileUrlEntitySerializer,
            1,
        ).apply {
            // Marked optional, so input without the key decodes to null rather than failing.
            addElement("profileUrl", true)
        }

    override fun serialize(encoder: Encoder, value: ProfileUrlEntity) {
        val desc = descriptor
        val b = encoder.beginStructure(desc)
        // A null field is written only when the format asks for default values.
        if (b.shouldEncodeElementDefault(desc, 0) || value.profileUrl != null) {
            b.encodeNullableSerializableElement(desc, 0, String.serializer(), value.profileUrl)
        }
        b.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ProfileUrlEntity {
        val desc = descriptor
        val b = decoder.beginStructure(desc)
        var profileUrl: String? = null

        while (true) {
            // Keys are taken in whatever order the input gives them; DECODE_DONE ends the loop,
            // and any index other than 0 is rejected with UnknownFieldException.
            when (val i = b.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                // An explicit null and a missing key both leave profileUrl null, and a repeated
                // key replaces the earlier value.
                0 -> profileUrl = b.decodeNullableSerializableElement(desc, 0, String.serializer(), profileUrl)
                else -> throw UnknownFieldException(i)
            }
        }

        b.endStructure(desc)
        return ProfileUrlEntity(
            profileUrl = profileUrl,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One entry per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)
}
