/*
 * Converts ProvisioningInfoEntity to and from a structure of three required strings: applianceId,
 * challenge and provider. deserialize collects them in any input order, marks each in a bitmask,
 * and refuses to build the entity unless all three bits are set; serialize writes all three
 * unconditionally.
 */
package app.provisioning.entity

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProvisioningInfoEntitySerializer : GeneratedSerializer<ProvisioningInfoEntity> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.repo.entity.ProvisioningInfoEntity",
        this,
        3
    ).apply {
        // false marks each element required, which the mask check in deserialize enforces.
        addElement("applianceId", false)
        addElement("challenge", false)
        addElement("provider", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): ProvisioningInfoEntity {
        val input = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        // Bit i of seen1 marks element i as decoded.
        var seen1 = 0
        var index = input.decodeElementIndex(descriptor)
        loop@ do {
            when (index) {
                -1 -> break@loop
                0 -> {
                    // decodeStringElement reads a non-nullable string, so local0 holds a real
                    // value once its bit is set.
                    local0 = input.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }

                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                }

                2 -> {
                    local2 = input.decodeStringElement(descriptor, 2)
                    seen1 = seen1 or 4
                }

                else -> throw UnknownFieldException(index)
            }
            index = input.decodeElementIndex(descriptor)
        } while (true)
        input.endStructure(descriptor)
        // All three elements are required.
        if (7 != (seen1 and 7)) {
            // 7 covers bits 1, 2 and 4. Example: input with applianceId and provider but no
            // challenge gives seen1 = 5, and 5 and 7 = 5, so throwMissingFieldException reports
            // the missing element against the descriptor instead of an entity being built.
            throwMissingFieldException(seen1, 7, descriptor)
        }
        // The !! cannot fail here, because each local is assigned whenever its bit is set and the
        // check above demands all three bits.
        return ProvisioningInfoEntity(
            applianceId = local0!!,
            challenge = local1!!,
            provider = local2!!
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun serialize(encoder: Encoder, value: ProvisioningInfoEntity) {
        val output = encoder.beginStructure(descriptor)
        // No null or default check is needed: every field is non-null and required, so each is
        // always encoded, in descriptor order.
        output.encodeStringElement(descriptor, 0, value.applianceId)
        output.encodeStringElement(descriptor, 1, value.challenge)
        output.encodeStringElement(descriptor, 2, value.provider)
        output.endStructure(descriptor)
    }
}
