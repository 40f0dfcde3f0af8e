/*
 * Encodes and decodes RecipeRatingEntity as two optional elements, an integer rating and a string
 * appliance id. Values equal to the defaults are left out of the output unless the encoder asks
 * for defaults, and decoding fills absent elements with those same defaults.
 */
package app.oven.entity

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object RecipeRatingEntitySerializer : GeneratedSerializer<RecipeRatingEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.RecipeRatingEntity", this, 2)
            .apply {
                addElement("rating", true)
                addElement("applianceId", true)
    }

    /**
     * With defaults off, a rating of 5 and an empty appliance id write only the rating element. A
     * rating of -1 is dropped the same way.
     */
    override fun serialize(encoder: Encoder, value: RecipeRatingEntity) {
        val c = encoder.beginStructure(descriptor)
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.rating != -1) {
            c.encodeIntElement(descriptor, 0, value.rating)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.applianceId != "") {
            c.encodeStringElement(descriptor, 1, value.applianceId)
        }
        c.endStructure(descriptor)
    }

    /**
     * Listed in element order to match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): RecipeRatingEntity {
        // Must match the defaults of RecipeRatingEntity and the checks in serialize, so that
        // omitted elements round-trip to the same value.
        var rating: Int = -1
        var applianceId: String = ""
        ;
        var bitCondition = 0
        val d = decoder.beginStructure(descriptor)

        var isNotDone = true
        loop@ while (isNotDone) {
            // Index 0 is rating and 1 is applianceId, in addElement order. Any other index throws
            // UnknownFieldException, and DECODE_DONE ends the loop.
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isNotDone = false
                }
                0 -> {

                    rating = d.decodeIntElement(descriptor, 0)
                    bitCondition = bitCondition or (1 shl 0)
                }
                1 -> {

                    applianceId = d.decodeStringElement(descriptor, 1)
                    bitCondition = bitCondition or (1 shl 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        return RecipeRatingEntity(
            rating,
            applianceId,
        )
    }
}
