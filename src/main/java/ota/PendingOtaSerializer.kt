/*
 * Converts PendingOta to and from kotlinx.serialization formats, binding its five properties to
 * element indices 0 to 4 in constructor order. The descriptor, childSerializers, serialize and
 * deserialize all rely on that index order, and the tag list reuses the ArrayListSerializer from
 * PendingOta's companion array. ApplianceOtaInfoSerializer and PendingUpdatesSerializer use this
 * object as the element serializer for their pending update lists.
 */
package ota

import ota.PendingOta.Companion.childSerializers
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
object PendingOtaSerializer : GeneratedSerializer<PendingOta> {
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("com.ixretra.ocp.provisioning.ota.network.entity.PendingOta", this, 5).apply {
            addElement("version", true)
            addElement("releaseNotesTags", true)
            addElement("consentExpected", true)
            addElement("mandatory", true)
            addElement("localOTAURL", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Slot 1 takes the list serializer from PendingOta.childSerializers, the Boolean fields use
     * BooleanSerializer, and the strings use StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        (childSerializers[1] as KSerializer<List<String>>).nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: PendingOta) {
        // Omitting a null field loses nothing on decode, since deserialize starts every field at
        // null.
        val output = encoder.beginStructure(descriptor)
        // Null values are omitted unless shouldEncodeElementDefault requests all elements, which keeps the output
        // minimal by default.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.version != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.version)
        }
        if(output.shouldEncodeElementDefault(descriptor, 1) || value.releaseNotesTags != null) {
            // The indexed name is the imported companion array, not the childSerializers() method
            // of this object.
            output.encodeNullableSerializableElement(descriptor, 1, (childSerializers[1] as KSerializer<List<String>>), value.releaseNotesTags)
        }
        if(output.shouldEncodeElementDefault(descriptor, 2) || value.consentExpected != null) {
            // Boolean fields go through BooleanSerializer; the nullable encode call writes an
            // explicit null only when shouldEncodeElementDefault forced the branch.
            output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.consentExpected)
        }
        if(output.shouldEncodeElementDefault(descriptor, 3) || value.mandatory != null) {
            output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.mandatory)
        }
        if(output.shouldEncodeElementDefault(descriptor, 4) || value.localOTAURL != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.localOTAURL)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PendingOta {
        val input = decoder.beginStructure(descriptor)
        var version: String? = null
        var releaseNotesTags: List<String>? = null
        var consentExpected: Boolean? = null
        var mandatory: Boolean? = null
        var localOTAURL: String? = null
        while(true) {
            // Keys arrive in input order; -1 (DECODE_DONE) ends the loop and an index above 4
            // raises UnknownFieldException.
            val i = input.decodeElementIndex(descriptor)
            when(i) {
                -1 -> break
                0 -> (input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, version) as String?).also{ version = it }
                // The tag list is decoded with the ArrayListSerializer of StringSerializer, so a
                // tags array becomes a List<String>.
                1 -> (input.decodeNullableSerializableElement(descriptor, 1, (childSerializers[1] as KSerializer<List<String>>), releaseNotesTags) as List<String>?).also{ releaseNotesTags = it }
                // Each branch passes the current local as the previous value and stores the
                // result, which may be null for an explicit null in the input.
                2 -> (input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, consentExpected) as Boolean?).also{ consentExpected = it }
                3 -> (input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, mandatory) as Boolean?).also{ mandatory = it }
                4 -> (input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, localOTAURL) as String?).also{ localOTAURL = it }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Absent keys reach the constructor as null, which equals PendingOta's own defaults, so
        // the result matches one built without those arguments.
        return PendingOta(version, releaseNotesTags, consentExpected, mandatory, localOTAURL)
    }
}
