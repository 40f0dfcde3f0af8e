/*
 * Serializes and deserializes LogicalComponentDetails, whose four elements type, level, access and
 * isDisabled are all required. deserialize collects elements in the order the decoder yields them,
 * records each in a bit mask and throws unless all four were seen. serialize writes all four on
 * every call, so its output meets that check. The Kotlin property disabled is carried under the
 * element name isDisabled.
 */
package componentvalue

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LogicalComponentDetailsSerializer : GeneratedSerializer<LogicalComponentDetails> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentDetails",
        this,
        4
    ).apply {
        // Every element is marked non-optional, so serialize makes no shouldEncodeElementDefault
        // checks.
        addElement("type", isOptional = false)
        addElement("level", isOptional = false)
        addElement("access", isOptional = false)
        addElement("isDisabled", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The first three slots come from the LogicalComponentDetails companion array; the fourth
        // is the plain Boolean serializer.
        val componentTypeSerializer = LogicalComponentDetails.childSerializers[0]
        val dataSourceSerializer = LogicalComponentDetails.childSerializers[1]
        val accessLevelSerializer = LogicalComponentDetails.childSerializers[2]
        val boolSerializer = Boolean.serializer()
        return arrayOf(componentTypeSerializer, dataSourceSerializer, accessLevelSerializer, boolSerializer)
    }

    override fun deserialize(decoder: Decoder): LogicalComponentDetails {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        // Placeholder only: isDisabled is required, so a decode that succeeds always overwrites
        // this false.
        var disabled = false
        var decodingDone = true

        val childSerializers = LogicalComponentDetails.childSerializers

        // Nullable holders keep an unseen element apart from a decoded one; the !! below relies on
        // the mask check passing first.
        var type: ComponentType? = null
        var level: DataSource? = null
        var access: AccessLevel? = null

        while (decodingDone) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = false
                0 -> {
                    // Each element is decoded with its own type's serializer, and the prior value
                    // is passed in as the old value.
                    type = dec.decodeSerializableElement(descriptor, index = 0, ComponentType.serializer(), type)
                    bitMask = bitMask or 1
                }
                1 -> {
                    level = dec.decodeSerializableElement(descriptor, index = 1, DataSource.serializer(), level)
                    bitMask = bitMask or 2
                }
                2 -> {
                    access = dec.decodeSerializableElement(descriptor, index = 2, AccessLevel.serializer(), access)
                    bitMask = bitMask or 4
                }
                3 -> {
                    disabled = dec.decodeBooleanElement(descriptor, index = 3)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

            dec.endStructure(descriptor)

            // all four elements are required
            if ((bitMask and 15) != 15) {
                // 15 is bits 1, 2, 4 and 8 together. Example: input without isDisabled leaves
                // bitMask 7; 7 and 15 is 7, not 15, so this throws.
                throwMissingFieldException(bitMask, 15, descriptor)
            }

            return LogicalComponentDetails(
                type = type!!,
                level = level!!,
                access = access!!,
                disabled = disabled
            )
        }

        /**
         * Writes indices 0 to 3 in descriptor order with no conditions, since no element has a
         * default to skip.
         */
        override fun serialize(encoder: Encoder, value: LogicalComponentDetails) {
            val enc = encoder.beginStructure(descriptor)
            val childSerializers = LogicalComponentDetails.childSerializers
            enc.encodeSerializableElement(descriptor, index = 0, ComponentType.serializer(), value.type)
            enc.encodeSerializableElement(descriptor, index = 1, DataSource.serializer(), value.level)
            enc.encodeSerializableElement(descriptor, index = 2, AccessLevel.serializer(), value.access)
            enc.encodeBooleanElement(descriptor, index = 3, value = value.disabled)
            enc.endStructure(descriptor)
        }
    }
