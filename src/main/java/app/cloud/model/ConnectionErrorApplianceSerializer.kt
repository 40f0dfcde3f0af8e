/*
 * Encodes and decodes ConnectionErrorAppliance as a 15-element kotlinx.serialization structure,
 * addressing every element by its position. The descriptor fixes each element's name, its order
 * and whether it is optional. serialize always writes the required elements and writes an optional
 * one only when the format asks for defaults or the value differs from the tested one.
 * childSerializers lists the matching element serializers, several reused from
 * ConnectionErrorAppliance.childSerializers. deserialize reads elements in whatever order the
 * decoder yields them and hands the values, with a presence bit mask, to the class constructor, so
 * the index order must agree in all four places.
 */
package app.cloud.model

import Z8.ErrorKind
import appliance.config.ApplianceCategoryConfig
import appliance.config.ApplianceCategoryConfigSerializer
import app.appliance.model.ApplianceType
import app.appliance23.ApplianceModel2
import app.appliance.model2.ApplianceCategory
import app.appliance.model2.SetupPhase
import app.provisioning.alljoyn.AJDiscoverResult
import app.provisioning.alljoyn.AJDiscoverResultSerializer
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A stateless singleton: the descriptor built once at initialization is the only thing its calls
 * share.
 */
object ConnectionErrorApplianceSerializer : GeneratedSerializer<ConnectionErrorAppliance> {

    /**
     * The count 15 must equal the number of addElement calls; the boolean marks an element
     * optional, so indices 6, 7, 8, 9, 12, 13 and 14 may be absent from input and skipped on
     * output.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ConnectionErrorAppliance", this, 15).apply {
            addElement("identifier", false)
            addElement("name", false)
            addElement("applianceType", false)
            addElement("applianceModelType", false)
            addElement("errorCode", false)
            addElement("dynamicSettings", false)
            addElement("screenContents", true)
            addElement("isLoading", true)
            addElement("applianceSSID", true)
            addElement("ajInfo", true)
            addElement("provisioningApplianceType", false)
            addElement("flowType", false)
            addElement("startTime", true)
            addElement("fakeIdentifier", true)
            addElement("isVisible", true)
        }

    /**
     * Elements are written in index order between beginStructure and endStructure, and
     * endStructure closes the structure the format opened.
     */
    override fun serialize(encoder: Encoder, value: ConnectionErrorAppliance) =
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.identifier)
            encodeStringElement(descriptor, 1, value.name)
            // applianceType, provisioningApplianceType and flowType reuse the class's own child
            // serializers by index, so index 2 here and in deserialize must name the same entry.
            encodeSerializableElement(
                descriptor,
                2,
                ConnectionErrorAppliance.childSerializers[2],
                value.applianceType
            )
            // applianceModelType is required yet may be null; encodeNullableSerializableElement
            // writes the null itself, so the unwrapped childSerializers[3] is enough.
            encodeNullableSerializableElement(
                descriptor,
                3,
                ConnectionErrorAppliance.childSerializers[3],
                value.applianceModelType
            )
            encodeStringElement(descriptor, 4, value.errorCode)
            encodeSerializableElement(
                descriptor,
                5,
                ApplianceCategoryConfigSerializer,
                value.dynamicSettings
            )
            // Optional elements share one rule: skipped when the tested value matches (here null),
            // written when it differs or when shouldEncodeElementDefault is true, as with a format
            // set to encode defaults.
            if (shouldEncodeElementDefault(descriptor, 6) || value.screenContents != null) encodeNullableSerializableElement(
                descriptor,
                6,
                ConnectionErrorAppliance.childSerializers[6],
                value.screenContents
            )
            // isLoading is written only when true unless defaults are forced; isVisible below
            // follows the opposite rule.
            if (shouldEncodeElementDefault(descriptor, 7) || value.isLoading) encodeBooleanElement(descriptor, 7, value.isLoading)
            if (shouldEncodeElementDefault(descriptor, 8) || value.applianceSSID != null) encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                value.applianceSSID
            )
            // applianceSSID and ajInfo are both skipped when null, and a null written under forced
            // defaults goes through the nullable element call.
            if (shouldEncodeElementDefault(descriptor, 9) || value.ajInfo != null) encodeNullableSerializableElement(
                descriptor,
                9,
                AJDiscoverResultSerializer,
                value.ajInfo
            )
            encodeSerializableElement(
                descriptor,
                10,
                ConnectionErrorAppliance.childSerializers[10],
                value.provisioningApplianceType
            )
            encodeSerializableElement(
                descriptor,
                11,
                ConnectionErrorAppliance.childSerializers[11],
                value.flowType
            )
            // startTime is compared with the current system-default local time read at this
            // moment, so it is skipped only when the two are equal, and the clock is read on every
            // call.
            if (
                shouldEncodeElementDefault(descriptor, 12) ||
                value.startTime != Clock.System.now()
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            ) encodeSerializableElement(descriptor, 12, LocalDateTime.serializer(), value.startTime)

            // fakeIdentifier is skipped when it equals identifier followed by
            // ErrorKind.CONNECTION_ERROR.key, for example identifier "A" and fakeIdentifier "A"
            // plus that key; any other value is written.
            if (shouldEncodeElementDefault(descriptor, 13) || value.fakeIdentifier != "${value.identifier}${ErrorKind.CONNECTION_ERROR.key}") encodeStringElement(
                descriptor,
                13,
                value.fakeIdentifier
            )
            // isVisible is skipped when true and written when false, unless defaults are forced.
            if (shouldEncodeElementDefault(descriptor, 14) || !value.isVisible) encodeBooleanElement(descriptor, 14, value.isVisible)
            endStructure(descriptor)
        }

    /**
     * The order is the descriptor's; the elements that can hold null (3, 6, 8, 9) are wrapped in
     * .nullable here, while serialize and deserialize pass the unwrapped serializers to the
     * nullable element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        ConnectionErrorAppliance.childSerializers[2],
        ConnectionErrorAppliance.childSerializers[3].nullable,
        String.serializer(),
        ApplianceCategoryConfigSerializer,
        ConnectionErrorAppliance.childSerializers[6].nullable,
        Boolean.serializer(),
        String.serializer().nullable,
        AJDiscoverResultSerializer.nullable,
        ConnectionErrorAppliance.childSerializers[10],
        ConnectionErrorAppliance.childSerializers[11],
        LocalDateTime.serializer(),
        String.serializer(),
        Boolean.serializer(),
    )

    /**
     * Empty because ConnectionErrorAppliance is used without type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Elements arrive in decoder order, not descriptor order, so each is kept in its own local
     * until endStructure and the constructor call after the loop.
     */
    override fun deserialize(decoder: Decoder): ConnectionErrorAppliance {
        val dec = decoder.beginStructure(descriptor)
        // These null and false starting values are placeholders; only the bit mask records whether
        // an element was actually read.
        var identifier: String? = null
        var name: String? = null
        var applianceType: ApplianceType? = null
        var applianceModelType: ApplianceModel2? = null
        var errorCode: String? = null
        var dynamicSettings: ApplianceCategoryConfig? = null
        var screenContents: List<Any>? = null
        var isLoading = false
        var applianceSSID: String? = null
        var ajInfo: AJDiscoverResult? = null
        var provisioningApplianceType: SetupPhase? = null
        var flowType: ApplianceCategory? = null
        var startTime: LocalDateTime? = null
        var fakeIdentifier: String? = null
        var isVisible = false
        // Bit i is set when element i is read: identifier gives 0x1, errorCode 0x10 and isVisible
        // 0x4000. Reading identifier, name and isLoading leaves 0x1 or 0x2 or 0x80 = 0x83. A
        // repeated element sets the same bit again, so the mask is unchanged.
        var seenVarCount = 0
        var loop = true
        while (loop) {
            // -1 is the decoder's end-of-structure signal; any other index outside 0..14 reaches
            // the else branch and fails with UnknownFieldException.
            when (val idx = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    identifier = dec.decodeStringElement(descriptor, idx)
                    seenVarCount = seenVarCount or 0x1
                }

                1 -> {
                    name = dec.decodeStringElement(descriptor, idx)
                    seenVarCount = seenVarCount or 0x2
                }

                2 -> {
                    // The value read so far is passed as previousValue, so a repeated element goes
                    // through the serializer with the earlier result. The cast is needed because
                    // childSerializers holds serializers of unknown type.
                    applianceType = dec.decodeSerializableElement(
                        descriptor,
                        idx,
                        ConnectionErrorAppliance.childSerializers[idx],
                        applianceType
                    ) as ApplianceType
                    seenVarCount = seenVarCount or 0x4
                }

                3 -> {
                    // An explicit null still sets bit 0x8, so it can be told apart from an absent
                    // element, which the null local alone cannot show.
                    applianceModelType = dec.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        ConnectionErrorAppliance.childSerializers[3],
                        applianceModelType
                    ) as ApplianceModel2?
                    seenVarCount = seenVarCount or 0x8
                }

                4 -> {
                    errorCode = dec.decodeStringElement(descriptor, idx)
                    seenVarCount = seenVarCount or 0x10
                }

                5 -> {
                    dynamicSettings =
                        dec.decodeSerializableElement(
                            descriptor,
                            idx,
                            ApplianceCategoryConfigSerializer,
                            dynamicSettings
                        ) as ApplianceCategoryConfig
                    seenVarCount = seenVarCount or 0x20
                }

                6 -> {
                    screenContents = dec.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        ConnectionErrorAppliance.childSerializers[6],
                        screenContents
                    ) as List<Any>?
                    seenVarCount = seenVarCount or 0x40
                }

                // A boolean read twice is simply overwritten by the later value.
                7 -> {
                    isLoading = dec.decodeBooleanElement(descriptor, idx)
                    seenVarCount = seenVarCount or 0x80
                }

                8 -> {
                    applianceSSID = dec.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        String.serializer(),
                        applianceSSID
                    ) as String?
                    seenVarCount = seenVarCount or 0x100
                }

                9 -> {
                    ajInfo =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            idx,
                            AJDiscoverResultSerializer,
                            ajInfo
                        ) as AJDiscoverResult?
                    seenVarCount = seenVarCount or 0x200
                }

                10 -> {
                    provisioningApplianceType = dec.decodeSerializableElement(
                        descriptor,
                        idx,
                        ConnectionErrorAppliance.childSerializers[idx],
                        provisioningApplianceType
                    ) as SetupPhase
                    seenVarCount = seenVarCount or 0x400
                }

                11 -> {
                    flowType = dec.decodeSerializableElement(
                        descriptor,
                        idx,
                        ConnectionErrorAppliance.childSerializers[11],
                        flowType
                    ) as ApplianceCategory
                    seenVarCount = seenVarCount or 0x800
                }

                12 -> {
                    startTime =
                        dec.decodeSerializableElement(
                            descriptor,
                            idx,
                            LocalDateTime.serializer(),
                            startTime
                        ) as LocalDateTime
                    seenVarCount = seenVarCount or 0x1000
                }

                13 -> {
                    fakeIdentifier = dec.decodeStringElement(descriptor, idx)
                    seenVarCount = seenVarCount or 0x2000
                }

                14 -> {
                    isVisible = dec.decodeBooleanElement(descriptor, idx)
                    seenVarCount = seenVarCount or 0x4000
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // The mask goes first, followed by the 15 values in descriptor order, so this argument
        // order must stay in step with the indices above.
        return ConnectionErrorAppliance(
            seenVarCount,
            identifier,
            name,
            applianceType,
            applianceModelType,
            errorCode,
            dynamicSettings,
            screenContents,
            isLoading,
            applianceSSID,
            ajInfo,
            provisioningApplianceType,
            flowType,
            startTime,
            fakeIdentifier,
            isVisible
        )
    }

}
