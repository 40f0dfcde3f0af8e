/*
 * Converts ApplianceOtaInfo to and from any kotlinx.serialization format by hand, field by field,
 * with each property bound to a fixed element index from 0 to 12. The descriptor names those
 * indices, childSerializers lists a nullable serializer for each, and serialize and deserialize
 * use the same indices, so all four must stay in the same order when a field is added or moved.
 * String fields use StringSerializer directly, while the three list fields borrow the shared
 * ArrayListSerializer instances from ApplianceOtaInfo's companion array.
 */
package ota

import ota.ApplianceOtaInfo.Companion.childSerializers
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
object ApplianceOtaInfoSerializer: GeneratedSerializer<ApplianceOtaInfo> {
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("com.ixretra.ocp.provisioning.ota.network.entity.ApplianceOtaInfo", this, 13).apply {
        // The true flag marks each element optional, so a decoder accepts input where the key is
        // missing and the field keeps its null starting value in deserialize.
        addElement("applianceId", true)
        addElement("currentNiuVersion", true)
        addElement("currentMcuVersion", true)
        addElement("currentBundleVersion", true)
        addElement("latestNiuExpectedVersion", true)
        addElement("latestMcuExpectedVersion", true)
        addElement("latestBundleExpectedVersion", true)
        addElement("minimumMandatoryNiuVersion", true)
        addElement("minimumMandatoryMcuVersion", true)
        addElement("minimumMandatoryBundleVersion", true)
        // Element order here is niu, bundle, mcu, which differs from PendingUpdates, where mcu
        // comes before bundle; indices, not names, tie these entries to serialize and deserialize.
        addElement("pendingNiuUpdates", true)
        addElement("pendingBundleUpdates", true)
        addElement("pendingMcuUpdates", true)
    }

    /**
     * ApplianceOtaInfo has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Each child serializer is wrapped with nullable, in the same order as the descriptor elements,
     * because every field is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        (childSerializers[10] as KSerializer<List<PendingOta>>).nullable,
        (childSerializers[11] as KSerializer<List<PendingOta>>).nullable,
        (childSerializers[12] as KSerializer<List<PendingOta>>).nullable
    )

    override fun serialize(encoder: Encoder, value: ApplianceOtaInfo) {
        // Every element call below must sit between this beginStructure and the endStructure at
        // the end, on the same output.
        val output = encoder.beginStructure(descriptor)
        // A null field is skipped unless shouldEncodeElementDefault asks for every element to be written, so absent
        // and null read back the same way.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.applianceId != null) {
            // StringSerializer is passed without nullable here because
            // encodeNullableSerializableElement itself handles a null value.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.applianceId)
        }
        if(output.shouldEncodeElementDefault(descriptor, 1) || value.currentNiuVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.currentNiuVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 2) || value.currentMcuVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.currentMcuVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 3) || value.currentBundleVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.currentBundleVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 4) || value.latestNiuExpectedVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.latestNiuExpectedVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 5) || value.latestMcuExpectedVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.latestMcuExpectedVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 6) || value.latestBundleExpectedVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.latestBundleExpectedVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 7) || value.minimumMandatoryNiuVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.minimumMandatoryNiuVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 8) || value.minimumMandatoryMcuVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.minimumMandatoryMcuVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 9) || value.minimumMandatoryBundleVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.minimumMandatoryBundleVersion)
        }
        if(output.shouldEncodeElementDefault(descriptor, 10) || value.pendingNiuUpdates != null) {
            // childSerializers[10] resolves to the imported companion array, not to this object's
            // childSerializers() method, because it is indexed without a call; the cast restores
            // the element type lost in the star-projected array.
            output.encodeNullableSerializableElement(descriptor, 10, (childSerializers[10] as KSerializer<List<PendingOta>>), value.pendingNiuUpdates)
        }
        if(output.shouldEncodeElementDefault(descriptor, 11) || value.pendingBundleUpdates != null) {
            output.encodeNullableSerializableElement(descriptor, 11, (childSerializers[11] as KSerializer<List<PendingOta>>), value.pendingBundleUpdates)
        }
        if(output.shouldEncodeElementDefault(descriptor, 12) || value.pendingMcuUpdates != null) {
            output.encodeNullableSerializableElement(descriptor, 12, (childSerializers[12] as KSerializer<List<PendingOta>>), value.pendingMcuUpdates)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ApplianceOtaInfo {
        // Each field starts as null, so any key missing from the input, allowed because every
        // element is optional, produces a null property in the result.
        val input = decoder.beginStructure(descriptor)
        var applianceId: String? = null
        var currentNiuVersion: String? = null
        var currentMcuVersion: String? = null
        var currentBundleVersion: String? = null
        var latestNiuExpectedVersion: String? = null
        var latestMcuExpectedVersion: String? = null
        var latestBundleExpectedVersion: String? = null
        var minimumMandatoryNiuVersion: String? = null
        var minimumMandatoryMcuVersion: String? = null
        var minimumMandatoryBundleVersion: String? = null
        var pendingNiuUpdates: List<PendingOta>? = null
        var pendingBundleUpdates: List<PendingOta>? = null
        var pendingMcuUpdates: List<PendingOta>? = null
        // Indices arrive in the order the input holds the keys, not in descriptor order, so each
        // branch stores into its own local.
        while(true) {
            val i = input.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; an index outside 0 to 12
            // raises UnknownFieldException.
            when(i) {
                -1 -> break
                // The current local is handed in as the previous value, and the result, possibly
                // null for an explicit null in the input, is written back through also.
                0 -> (input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, applianceId) as String?).also{ applianceId = it }
                1 -> (input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, currentNiuVersion) as String?).also{ currentNiuVersion = it }
                2 -> (input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, currentMcuVersion) as String?).also{ currentMcuVersion = it }
                3 -> (input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, currentBundleVersion) as String?).also{ currentBundleVersion = it }
                4 -> (input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, latestNiuExpectedVersion) as String?).also{ latestNiuExpectedVersion = it }
                5 -> (input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, latestMcuExpectedVersion) as String?).also{ latestMcuExpectedVersion = it }
                6 -> (input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, latestBundleExpectedVersion) as String?).also{ latestBundleExpectedVersion = it }
                7 -> (input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, minimumMandatoryNiuVersion) as String?).also{ minimumMandatoryNiuVersion = it }
                8 -> (input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, minimumMandatoryMcuVersion) as String?).also{ minimumMandatoryMcuVersion = it }
                9 -> (input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, minimumMandatoryBundleVersion) as String?).also{ minimumMandatoryBundleVersion = it }
                // List entries are decoded with PendingOtaSerializer through the companion's
                // ArrayListSerializer, so each entry becomes a PendingOta.
                10 -> (input.decodeNullableSerializableElement(descriptor, 10, (childSerializers[10] as KSerializer<List<PendingOta>>), pendingNiuUpdates) as List<PendingOta>?).also{ pendingNiuUpdates = it }
                11 -> (input.decodeNullableSerializableElement(descriptor, 11, (childSerializers[11] as KSerializer<List<PendingOta>>), pendingBundleUpdates) as List<PendingOta>?).also{ pendingBundleUpdates = it }
                12 -> (input.decodeNullableSerializableElement(descriptor, 12, (childSerializers[12] as KSerializer<List<PendingOta>>), pendingMcuUpdates) as List<PendingOta>?).also{ pendingMcuUpdates = it }
                else -> throw UnknownFieldException(i)
            }
        }
        // Runs only once the loop has ended; any exception thrown inside the loop skips both this
        // call and the construction below.
        input.endStructure(descriptor)
        // Arguments go in constructor order, which matches the descriptor indices, so reordering
        // fields in ApplianceOtaInfo needs the same change here.
        return ApplianceOtaInfo(
            applianceId,
            currentNiuVersion,
            currentMcuVersion,
            currentBundleVersion,
            latestNiuExpectedVersion,
            latestMcuExpectedVersion,
            latestBundleExpectedVersion,
            minimumMandatoryNiuVersion,
            minimumMandatoryMcuVersion,
            minimumMandatoryBundleVersion,
            pendingNiuUpdates,
            pendingBundleUpdates,
            pendingMcuUpdates
        )
    }
}
