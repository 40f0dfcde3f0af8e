/*
 * Converts OcpIds, three required non-null strings, to and from kotlinx.serialization formats.
 * Each entry of MetadataEntity.eventOcpIds is handled by this serializer. Encoding writes all
 * three strings every time. Decoding reads them in any order and then fails if any of them was
 * absent.
 */
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(OcpIdsSerializer::class)
data class OcpIds (
    val eventId: String,
    val cron: String,
    val applianceID: String,
)

object OcpIdsSerializer : GeneratedSerializer<OcpIds> {
    /**
     * The false flag marks each element required: eventId 0, cron 1, applianceID 2. The check
     * after decoding depends on this numbering.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.routines.repo.entity.OcpIds", this, 3).apply {
        addElement("eventId", false)
        addElement("cron", false)
        addElement("applianceID", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * There are no nullable wrappers here, because none of the three fields accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    /**
     * No defaults check is needed because the fields are non-null with no defaults. Each element
     * is always written, in index order.
     */
    override fun serialize(encoder: Encoder, value: OcpIds) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.eventId)
        output.encodeStringElement(descriptor, 1, value.cron)
        output.encodeStringElement(descriptor, 2, value.applianceID)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OcpIds {
        val input = decoder.beginStructure(descriptor)

        var eventId: Any?  = null
        var cron: Any? = null
        var applianceID: Any? = null

        var readElementIndex = 1
        // Bits 1, 2 and 4 mark eventId, cron and applianceID as seen. The required-field check
        // below compares the mask against 7.
        var index = 0

        while (readElementIndex != -1) {
            // -1 ends the loop. Any other index outside 0..2, including -3 for an unknown name,
            // throws UnknownFieldException.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readElementIndex = -1
                0 -> {
                    eventId = input.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    cron = input.decodeStringElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    applianceID = input.decodeStringElement(descriptor, 2)
                    index = index or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // All three fields are required
        if ((index and 7) != 7) {
            // For example, input holding only eventId and cron leaves index 3. Since 3 and 7 is 3,
            // not 7, the call throws and reports applianceID as missing.
            throwMissingFieldException(index, 7, descriptor)
        }
        // The casts cannot meet null here, because passing the mask check means each local was
        // assigned by decodeStringElement.
        return OcpIds(eventId as String, cron as String, applianceID as String)
    }
}
