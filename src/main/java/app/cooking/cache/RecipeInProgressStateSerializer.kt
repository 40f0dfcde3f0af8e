/*
 * Hand-written kotlinx serializer for RecipeInProgressState with five required elements: three
 * strings, a boolean and an int. Encoding writes every field in index order. Decoding accepts
 * elements in any order, records each seen index in a bit mask and rejects the result unless all
 * five were present. The descriptor, childSerializers and the indices used in both directions must
 * stay in the same order.
 */
package app.cooking.cache

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RecipeInProgressStateSerializer : GeneratedSerializer<RecipeInProgressState> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.taste.caching.oven.RecipeInProgressState",
        this,
        5,
    ).apply {
        // The false flag marks each element as required rather than optional.
        addElement("applianceId", false)
        addElement("recipeId", false)
        addElement("ovenCavity", false)
        addElement("isPizzaRecipe", false)
        addElement("scrollOffset", false)
    }

    override fun deserialize(decoder: Decoder): RecipeInProgressState {
        return decoder.beginStructure(descriptor).run {
            // These are placeholder starting values; the mask check below ensures each one is
            // overwritten before it is used.
            var isPizzaRecipe = false
            var scrollOffset = 0
            var applianceId: String? = null
            var recipeId: String? = null
            var ovenCavity: String? = null
            var bitMask = 0

            do {
                // The input decides the index order, so fields can arrive in any sequence.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        applianceId = decodeStringElement(descriptor, 0)
                        // Bit n is set for element index n, so all five elements together give
                        // 0x1f.
                        bitMask = bitMask or 0x1
                    }

                    1 -> {
                        recipeId = decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 0x2
                    }

                    2 -> {
                        ovenCavity = decodeStringElement(descriptor, 2)
                        bitMask = bitMask or 0x4
                    }

                    3 -> {
                        isPizzaRecipe = decodeBooleanElement(descriptor, 3)
                        bitMask = bitMask or 0x8
                    }

                    4 -> {
                        scrollOffset = decodeIntElement(descriptor, 4)
                        bitMask = bitMask or 0x10
                    }

                    // DECODE_DONE ends the loop; any index not in the descriptor throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            } while (true)

            // endStructure runs before the missing-field check, so the input is fully consumed
            // first.
            endStructure(descriptor)

            // All five fields are required
            if (0x1f != (bitMask and 0x1f)) {
                // Example: with scrollOffset absent the mask is 0x0f, which differs from 0x1f, so
                // this throws and the non-null assertions below are never reached.
                throwMissingFieldException(bitMask, 0x1f, descriptor)
            }

            RecipeInProgressState(
                applianceId = applianceId!!,
                recipeId = recipeId!!,
                ovenCavity = ovenCavity!!,
                isPizzaRecipe = isPizzaRecipe,
                scrollOffset = scrollOffset,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: RecipeInProgressState) {
        val descriptor = descriptor
        val cursor = encoder.beginStructure(descriptor)
        cursor.encodeStringElement(descriptor, 0, value.applianceId)
        cursor.encodeStringElement(descriptor, 1, value.recipeId)
        cursor.encodeStringElement(descriptor, 2, value.ovenCavity)
        cursor.encodeBooleanElement(descriptor, 3, value.isPizzaRecipe)
        cursor.encodeIntElement(descriptor, 4, value.scrollOffset)
        cursor.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Element serializers, listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Int.serializer(),
    )
}
