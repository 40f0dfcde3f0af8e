/*
 * Converts OCPProvisioningStatusEntity to and from a serialized structure with one optional
 * nullable string element, enrolledAt. deserialize reads elements in whatever order the decoder
 * yields them, records each one it sees in a bitmask, and hands that mask with the value to the
 * entity's seen-taking constructor. serialize writes enrolledAt only when it is non-null or the
 * encoder asks for defaults.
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
object OcpProvisioningStatusEntitySerializer : GeneratedSerializer<OCPProvisioningStatusEntity> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.repo.entity.OCPProvisioningStatusEntity",
        this,
        1
    ).apply {
        // The true flag marks enrolledAt optional, so input without it decodes to null instead of
        // failing.
        addElement("enrolledAt", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CheckoutScreens2.makeNullable(String.serializer())
        )

    override fun deserialize(decoder: Decoder): OCPProvisioningStatusEntity {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        // Bit i of seen1 marks element i as decoded.
        var seen1 = 0
        // decodeElementIndex returns the position of the next element present in the input, or -1
        // once the structure is exhausted; an index outside the descriptor reaches the else branch
        // and throws UnknownFieldException.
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
                    seen1 = seen1 or 1
                }

                else -> throw UnknownFieldException(index)
            }
            index = input.decodeElementIndex(descriptor)
        } while (true)
        input.endStructure(descriptor)
        return OCPProvisioningStatusEntity(
            seen1,
            local0,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun serialize(encoder: Encoder, value: OCPProvisioningStatusEntity) {
        val output = encoder.beginStructure(descriptor)
        // Null is the default, so an absent value is normally left out entirely; an encoder
        // configured to encode defaults writes an explicit null instead.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enrolledAt != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.enrolledAt
            )
        }
        output.endStructure(descriptor)
    }
}
