/*
 * Converts OvenAlert to and from a structure of three optional, nullable string elements:
 * severity, acknowledgeStatus and code at indices 0, 1 and 2. serialize leaves out null fields
 * unless the format asks for defaults. deserialize gathers elements in any order, marks each one
 * in a bit mask and builds the alert once the decoder reports DECODE_DONE. The indices, the masks
 * and childSerializers must keep the same order.
 */
package app.oven.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OvenAlertSerializer : GeneratedSerializer<OvenAlert> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.taste.repo.oven.entity.OvenEntity.Alert",
            this,
            3
        ).apply {
            // Each element is optional, so a missing key is allowed and leaves the field null.
            addElement("severity", isOptional = true)
            addElement("acknowledgeStatus", isOptional = true)
            addElement("code", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: OvenAlert) {
        val output = encoder.beginStructure(descriptor)
        // With defaults not requested, an alert with only code set writes just element 2.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.severity != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.severity
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.acknowledgeStatus != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.acknowledgeStatus
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.code != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.code
            )
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): OvenAlert {
        var severity: String? = null
        var acknowledgeStatus: String? = null
        var code: String? = null
        // One bit per index: 0x01, 0x02 and 0x04, so input with severity and code gives 0x05.
        var flags = 0
        val input = decoder.beginStructure(descriptor)
        var index = 1
        // index only controls the loop. It drops to 0 on DECODE_DONE, and any index other than 0,
        // 1 or 2 throws UnknownFieldException.
        while (index != 0) {
            when (val nextIndex = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> index = 0
                0 -> {
                    // The earlier local value is handed in as the previous value, so a duplicated
                    // key overwrites it and sets the same bit.
                    severity = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        severity
                    )
                    flags = flags or 0x00000001
                }

                1 -> {
                    acknowledgeStatus = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        acknowledgeStatus
                    )
                    flags = flags or 0x00000002
                }

                2 -> {
                    code = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        code
                    )
                    flags = flags or 0x00000004
                }

                else -> throw UnknownFieldException(nextIndex)
            }
        }
        input.endStructure(descriptor)
        // flags is the second argument because OvenAlert's mask-taking constructor expects the
        // mask after severity; fields whose bits are clear in flags stay null.
        return OvenAlert(severity, flags, acknowledgeStatus, code)
    }

    /**
     * One nullable String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
}
