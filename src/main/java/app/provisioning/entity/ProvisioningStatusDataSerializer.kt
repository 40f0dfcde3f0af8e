/*
 * Converts ProvisioningStatusData to and from a structure of eight optional nullable elements of
 * String, Long and Boolean type. deserialize accepts elements in any order, keeps each decoded
 * value in a typed local, records its index as one bit in seen1, and passes the mask with all
 * eight values to the seen-taking constructor of ProvisioningStatusData. serialize follows
 * descriptor order and writes an element only when it is non-null or the encoder requests
 * defaults. The descriptor, childSerializers, the when branches and the serialize blocks must
 * agree on every index and type.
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
object ProvisioningStatusDataSerializer : GeneratedSerializer<ProvisioningStatusData> {

    /**
     * 8 is the element count; each addElement with true declares an optional element, so an empty
     * object decodes without error and leaves seen1 at 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.repo.entity.ProvisioningStatusData",
        this,
        8
    ).apply {
        addElement("currentVersion", true)
        addElement("enrolledAt", true)
        addElement("enrolledName", true)
        addElement("expectedAWSCapable", true)
        addElement("expectedVersion", true)
        addElement("lastContactToCBS", true)
        addElement("providerName", true)
        addElement("providerNameTs", true)
    }

    /**
     * Types by index: 0 String, 1 Long, 2 String, 3 Boolean, 4 String, 5 Long, 6 String, 7 Long;
     * these must match the deserializers in deserialize and the serializers in serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CheckoutScreens2.makeNullable(String.serializer()),
            CheckoutScreens2.makeNullable(Long.serializer()),
            CheckoutScreens2.makeNullable(String.serializer()),
            CheckoutScreens2.makeNullable(Boolean.serializer()),
            CheckoutScreens2.makeNullable(String.serializer()),
            CheckoutScreens2.makeNullable(Long.serializer()),
            CheckoutScreens2.makeNullable(String.serializer()),
            CheckoutScreens2.makeNullable(Long.serializer())
        )

    override fun deserialize(decoder: Decoder): ProvisioningStatusData {
        val input = decoder.beginStructure(descriptor)
        // Locals start null so an element missing from the input is passed on as null with its bit
        // clear.
        var local0: String? = null
        var local1: Long? = null
        var local2: String? = null
        var local3: Boolean? = null
        var local4: String? = null
        var local5: Long? = null
        var local6: String? = null
        var local7: Long? = null
        // Bit i of seen1 marks element i as decoded.
        var seen1 = 0
        // The first index is read before the loop and each next one at its end; -1 breaks out, and
        // an index of 8 or more throws UnknownFieldException.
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
                    // The bit for index i is 1 shl i: 1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80, so all
                    // eight elements fit in the low byte of seen1.
                    seen1 = seen1 or 1
                }

                1 -> {
                    // enrolledAt is decoded as a Long here, whereas OCPProvisioningStatusEntity
                    // decodes an element of the same name as a String.
                    local1 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Long.serializer(),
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
                        deserializer = Boolean.serializer(),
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

                5 -> {
                    local5 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = Long.serializer(),
                        previousValue = local5
                    )
                    seen1 = seen1 or 0x20
                }

                6 -> {
                    local6 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = String.serializer(),
                        previousValue = local6
                    )
                    seen1 = seen1 or 0x40
                }

                7 -> {
                    local7 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = Long.serializer(),
                        previousValue = local7
                    )
                    // Example: input carrying enrolledAt and providerName sets bits 2 and 0x40, so
                    // seen1 ends as 0x42 (66).
                    seen1 = seen1 or 0x80
                }

                else -> throw UnknownFieldException(index)
            }
            index = input.decodeElementIndex(descriptor)
        } while (true)
        // endStructure closes the object after the last index; no required-field check follows,
        // since all elements are optional.
        input.endStructure(descriptor)
        // seen1 travels with the values so the constructor receives which elements were present;
        // an explicit null in the input sets the bit while leaving the local null.
        return ProvisioningStatusData(
            seen = seen1,
            currentVersion = local0,
            enrolledAt = local1,
            enrolledName = local2,
            expectedAWSCapable = local3,
            expectedVersion = local4,
            lastContactToCBS = local5,
            providerName = local6,
            providerNameTs = local7
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun serialize(encoder: Encoder, value: ProvisioningStatusData) {
        val output = encoder.beginStructure(descriptor)
        // Each block writes its element only when the value is non-null or the encoder asks for
        // defaults; otherwise the key is omitted from the output, and each block tests only its
        // own field.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.currentVersion != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.currentVersion
            )
        }
        // Long values go through Long.serializer, matching index 1 in childSerializers.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.enrolledAt != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = Long.serializer(),
                value = value.enrolledAt
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.enrolledName != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = String.serializer(),
                value = value.enrolledName
            )
        }
        // Encoded with Boolean.serializer, the only Boolean element of the eight.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.expectedAWSCapable != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = Boolean.serializer(),
                value = value.expectedAWSCapable
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.expectedVersion != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = String.serializer(),
                value = value.expectedVersion
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.lastContactToCBS != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = Long.serializer(),
                value = value.lastContactToCBS
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.providerName != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = String.serializer(),
                value = value.providerName
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.providerNameTs != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                serializer = Long.serializer(),
                value = value.providerNameTs
            )
        }
        // Must run after all eight element writes so the encoder can close the object.
        output.endStructure(descriptor)
    }
}
