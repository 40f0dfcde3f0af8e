/*
 * Converts PostApplianceRespEntity to and from a serialized structure of five optional nullable
 * elements: newFirmwareName, code (an Int) and three strings. deserialize gathers values into
 * locals as the decoder presents them, sets one bit per decoded element, and passes the mask and
 * values to the entity's seen-taking constructor, which keeps a value only when its bit is set.
 * serialize walks the elements in descriptor order and skips each null one unless the encoder asks
 * for defaults, so decode and encode use the same index, name and serializer for every element.
 */
package app.provisioning.entity

import app.screens2.CheckoutScreens2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PostApplianceRespEntitySerializer : GeneratedSerializer<PostApplianceRespEntity> {

    /**
     * The element count 5 must match the addElement calls below and the indices used in
     * deserialize and serialize; the true flag on each marks it optional, so any subset may be
     * missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.repo.entity.PostApplianceRespEntity",
        this,
        5
    ).apply {
        addElement("newFirmwareName", true)
        addElement("code", true)
        addElement("codeDescription", true)
        addElement("information", true)
        addElement("message", true)
    }

    /**
     * Order follows the descriptor: index 1 is the Int code and the rest are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CheckoutScreens2.makeNullable(String.serializer()),
            CheckoutScreens2.makeNullable(Int.serializer()),
            CheckoutScreens2.makeNullable(String.serializer()),
            CheckoutScreens2.makeNullable(String.serializer()),
            CheckoutScreens2.makeNullable(String.serializer())
        )

    override fun deserialize(decoder: Decoder): PostApplianceRespEntity {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: Int? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        // Bit i of seen1 marks element i as decoded.
        var seen1 = 0
        // Elements arrive in input order, not declaration order; -1 ends the loop, and an unknown
        // index throws UnknownFieldException before endStructure is reached.
        var index = input.decodeElementIndex(descriptor)
        loop@ do {
            when (index) {
                -1 -> break@loop

                0 -> {
                    local0 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = local0
                    )
                    // Bits go 1, 2, 4, 8, 0x10 for indices 0 to 4. Example: input holding only
                    // code and message gives seen1 = 2 or 0x10 = 0x12, so the constructor keeps
                    // local1 and local4 and nulls the rest.
                    seen1 = seen1 or 1
                }

                1 -> {
                    // A repeated key simply overwrites local1; ORing its bit again changes
                    // nothing.
                    local1 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Int.serializer(),
                        previousValue = local1
                    )
                    seen1 = seen1 or 2
                }

                2 -> {
                    local2 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = String.serializer(),
                        previousValue = local2
                    )
                    seen1 = seen1 or 4
                }

                3 -> {
                    local3 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = local3
                    )
                    seen1 = seen1 or 8
                }

                4 -> {
                    local4 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = String.serializer(),
                        previousValue = local4
                    )
                    seen1 = seen1 or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
            index = input.decodeElementIndex(descriptor)
        } while (true)
        // endStructure runs after the loop so the decoder can finish the object before the entity
        // is built; nothing checks for missing elements because all are optional.
        input.endStructure(descriptor)
        return PostApplianceRespEntity(
            seen = seen1,
            newFirmwareName = local0,
            code = local1,
            codeDescription = local2,
            information = local3,
            message = local4,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun serialize(encoder: Encoder, value: PostApplianceRespEntity) {
        val output = encoder.beginStructure(descriptor)
        // A non-null value is always written; a null one only when the encoder is set to encode
        // defaults, since null is the default for every field.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.newFirmwareName != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.newFirmwareName
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.code != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = Int.serializer(),
                value = value.code
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.codeDescription != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = String.serializer(),
                value = value.codeDescription
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.information != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = String.serializer(),
                value = value.information
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.message != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = String.serializer(),
                value = value.message
            )
        }
        // Closes the structure opened above and must follow the last element write.
        output.endStructure(descriptor)
    }
}
