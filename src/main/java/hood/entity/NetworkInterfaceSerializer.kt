/*
 * Converts NetworkInterface to and from a structure of seven optional elements: six strings and
 * one Int read through the companion's slot 6 serializer. Decoding loops over the element indices
 * the format reports, stores each value, sets its mask bit, then passes the mask and the values to
 * the constructor, which nulls any field whose bit is clear. Encoding writes a field only when it
 * is non-null or when the format asks for default values, so a plain encode drops null fields
 * instead of writing them as null.
 */
package hood.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NetworkInterfaceSerializer : GeneratedSerializer<NetworkInterface> {
    /**
     * Element order fixes the indices used by both loops and the mask bits 1 to 0x40. Reordering
     * these without changing deserialize and serialize would put values into the wrong fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodEntity.NetworkInterface", this, 7).apply {
        addElement("swVersion", true)
        addElement("otaState", true)
        addElement("linkQualityIndicator", true)
        addElement("niuSwUpdateCurrentDescription", true)
        addElement("swAncAndRevision", true)
        addElement("timeZoneDatabaseName", true)
        addElement("autoLocalTimeOffset", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = NetworkInterface.childSerializers.let {
        // it[6]!! relies on the companion array filling index 6. The other positions are null
        // there and are replaced by nullable String serializers.
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, it[6]!!.nullable)
    }

    override fun deserialize(decoder: Decoder): NetworkInterface = decoder.beginStructure(descriptor).run {
        val kSerializers = NetworkInterface.childSerializers
        var flags = 0; var swVersion: String? = null; var otaState: String? = null; var linkQualityIndicator: String? = null; var niuSwUpdateCurrentDescription: String? = null; var swAncAndRevision: String? = null; var timeZoneDatabaseName: String? = null; var autoLocalTimeOffset: Int? = null
        var index: Int
        // The loop ends when decodeElementIndex returns -1. An element that arrives as an explicit
        // null still sets its bit, so it ends as null just like an absent one.
        loop@ while (decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> { swVersion = decodeNullableSerializableElement(descriptor, 0, String.serializer(), swVersion); flags = flags or 1 }
                1 -> { otaState = decodeNullableSerializableElement(descriptor, 1, String.serializer(), otaState); flags = flags or 2 }
                2 -> { linkQualityIndicator = decodeNullableSerializableElement(descriptor, 2, String.serializer(), linkQualityIndicator); flags = flags or 4 }
                3 -> { niuSwUpdateCurrentDescription = decodeNullableSerializableElement(descriptor, 3, String.serializer(), niuSwUpdateCurrentDescription); flags = flags or 8 }
                4 -> { swAncAndRevision = decodeNullableSerializableElement(descriptor, 4, String.serializer(), swAncAndRevision); flags = flags or 0x10 }
                5 -> { timeZoneDatabaseName = decodeNullableSerializableElement(descriptor, 5, String.serializer(), timeZoneDatabaseName); flags = flags or 0x20 }
                6 -> { autoLocalTimeOffset = decodeNullableSerializableElement(descriptor, 6, kSerializers[6]!!, autoLocalTimeOffset); flags = flags or 0x40 }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // Example: input holding only swVersion and otaState gives flags 3, so the other five
        // fields are null on the instance.
        NetworkInterface(flags, swVersion, otaState, linkQualityIndicator, niuSwUpdateCurrentDescription, swAncAndRevision, timeZoneDatabaseName, autoLocalTimeOffset)
    }

    override fun serialize(encoder: Encoder, value: NetworkInterface) = encoder.beginStructure(descriptor).run {
        // shouldEncodeElementDefault lets the format decide; a Json set to encode defaults writes
        // swVersion as null. Otherwise a null field is left out and comes back absent on decode.
        if (shouldEncodeElementDefault(descriptor, 0) || value.swVersion != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.swVersion)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.otaState != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.otaState)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.linkQualityIndicator != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.linkQualityIndicator)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.niuSwUpdateCurrentDescription != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.niuSwUpdateCurrentDescription)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.swAncAndRevision != null) {
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.swAncAndRevision)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.timeZoneDatabaseName != null) {
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.timeZoneDatabaseName)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.autoLocalTimeOffset != null) {
            // The Int field goes through the same companion serializer that deserialize uses, so
            // both directions agree on how it is represented.
            encodeNullableSerializableElement(descriptor, 6, NetworkInterface.childSerializers[6]!!, value.autoLocalTimeOffset)
        }
        endStructure(descriptor)
    }
}
