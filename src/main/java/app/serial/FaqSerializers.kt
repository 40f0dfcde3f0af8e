package app.serial

import core.codec.Converter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The FAQ service's answer for one category, under the name the FAQ repository gives it. */
typealias FaqResponseEntity = FAQResponseEntity

/** The FAQ service's answer for one FAQ type, under the name the FAQ repository gives it. */
typealias FaqTypeResponseEntity = FAQTypeResponseEntity

/**
 * The [Converter] form of an FAQ entity's generated serializer, as the entities' serializer
 * holders (EntryCompanion, HeaderCompanion, ItemCompanion, RecordCompanion) hand it out.
 */
abstract class FaqConverter<T>(private val serializer: KSerializer<T>) : Converter {
    override fun getDescriptor(): SerialDescriptor = serializer.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun write(encoder: Encoder, value: Any?) {
        serializer.serialize(encoder, value as T)
    }

    override fun read(decoder: Decoder): Any? = serializer.deserialize(decoder)
}

/** The converter of one FAQ category ([FAQResponseEntity]). */
object FaqResponseEntitySerializer : FaqConverter<FAQResponseEntity>(FAQResponseEntity.serializer())

/** The converter of one FAQ type and its categories ([FAQTypeResponseEntity]). */
object FaqTypeResponseEntitySerializer : FaqConverter<FAQTypeResponseEntity>(FAQTypeResponseEntity.serializer())

/** The converter of one FAQ question ([QuestionDTOs]). */
object QuestionDtoSerializer : FaqConverter<QuestionDTOs>(QuestionDTOs.serializer())

/** The converter of the tenant's whole FAQ list ([FAQListResponseEntity]). */
object FaqListResponseEntitySerializer : FaqConverter<FAQListResponseEntity>(FAQListResponseEntity.serializer())
