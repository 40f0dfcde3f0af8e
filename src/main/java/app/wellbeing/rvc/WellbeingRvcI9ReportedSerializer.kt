/*
 * Converts WellbeingRvcI9PropertyValue to and from a structure of twelve optional elements, from a
 * calneTec value and a language list through status, firmware, sound and power settings to the
 * dustbin status and an error message list. Each element has a default. Six default to null,
 * batteryStatus, robotStatus and powerMode default to Int.MIN_VALUE, and firmwareVersion, language
 * and dustbinStatus default to one fixed string. serialize skips any element still at its default
 * unless the format asks for defaults, and deserialize starts each local at that same default. The
 * descriptor, childSerializers and both loops all address elements by the same indices, 0 to 11.
 */
package app.wellbeing.rvc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import L7.TwinCalneTecSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("NOTHING_TO_INLINE")
public object WellbeingRvcI9ReportedSerializer : GeneratedSerializer<WellbeingRvcI9PropertyValue> {
    override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingRvcI9Reported",
        generatedSerializer = WellbeingRvcI9ReportedSerializer,
        elementsCount = 12,
    ).apply {
        // Every element is marked optional, so no missing-field check follows the decode loop, and
        // an empty structure yields an object made entirely of defaults.
        addElement("calneTec", true)
        addElement("availableLanguages", true)
        addElement("capabilities", true)
        addElement("batteryStatus", true)
        addElement("robotStatus", true)
        addElement("firmwareVersion", true)
        addElement("language", true)
        addElement("mute", true)
        addElement("powerMode", true)
        addElement("ecoMode", true)
        addElement("dustbinStatus", true)
        addElement("messageList", true)
    }

    override public fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The slot order must match the addElement order, and each slot is wrapped in nullable because
     * every property is nullable. Slot 1 is taken from the property value's companion array and
     * cast without a runtime check of the element type, so that slot must hold a serializer for a
     * list of strings.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TwinCalneTecSerializer.nullable,
        (WellbeingRvcI9PropertyValue.childSerializers[1] as KSerializer<List<String>>).nullable,
        WellbeingRvcI9CapabilitiesEntitySerializer.nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        WellbeingRvcI9ErrorMessagesSerializer.nullable
    )

    override public fun serialize(encoder: Encoder, value: WellbeingRvcI9PropertyValue) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val companion = WellbeingRvcI9PropertyValue.Companion

        // shouldEncodeElementDefault is asked first, so a format configured to encode defaults
        // writes all twelve elements, including nulls and the default markers.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.calneTec != null) {
/* ktlint-disable max-line-length */
            composite.encodeNullableSerializableElement(desc, 0, TwinCalneTecSerializer, value.calneTec)
        }

        if (composite.shouldEncodeElementDefault(desc, 1) || value.availableLanguages != null) {
            composite.encodeNullableSerializableElement(desc, 1, WellbeingRvcI9PropertyValue.childSerializers[1] as KSerializer<List<String>>, value.availableLanguages)
        }

        if (composite.shouldEncodeElementDefault(desc, 2) || value.capabilities != null) {
/* ktlint-disable max-line-length */
            composite.encodeNullableSerializableElement(desc, 2, WellbeingRvcI9CapabilitiesEntitySerializer, value.capabilities)
        }

        // A null batteryStatus is not equal to Int.MIN_VALUE, so it is written as an explicit null
        // and decodes back as null rather than as the default.
        if (composite.shouldEncodeElementDefault(desc, 3) || value.batteryStatus != Int.MIN_VALUE) {
            composite.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.batteryStatus)
        }

        if (composite.shouldEncodeElementDefault(desc, 4) || value.robotStatus != Int.MIN_VALUE) {
            composite.encodeNullableSerializableElement(desc, 4, Int.serializer(), value.robotStatus)
        }

        // This is a string equality check against the same constant deserialize uses as its
        // starting value, so an element holding exactly that string is left out.
        if (composite.shouldEncodeElementDefault(desc, 5) || value.firmwareVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            composite.encodeNullableSerializableElement(desc, 5, String.serializer(), value.firmwareVersion)
        }

        if (composite.shouldEncodeElementDefault(desc, 6) || value.language != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            composite.encodeNullableSerializableElement(desc, 6, String.serializer(), value.language)
        }

        if (composite.shouldEncodeElementDefault(desc, 7) || value.mute != null) {
            composite.encodeNullableSerializableElement(desc, 7, Boolean.serializer(), value.mute)
        }

        // Example: with powerMode set to 2, the other fields at their defaults and defaults not
        // encoded, this is the only element written. Decoding that output fills batteryStatus and
        // robotStatus with Int.MIN_VALUE again.
        if (composite.shouldEncodeElementDefault(desc, 8) || value.powerMode != Int.MIN_VALUE) {
            composite.encodeNullableSerializableElement(desc, 8, Int.serializer(), value.powerMode)
        }

        if (composite.shouldEncodeElementDefault(desc, 9) || value.ecoMode != null) {
            composite.encodeNullableSerializableElement(desc, 9, Boolean.serializer(), value.ecoMode)
        }

        if (composite.shouldEncodeElementDefault(desc, 10) || value.dustbinStatus != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            composite.encodeNullableSerializableElement(desc, 10, String.serializer(), value.dustbinStatus)
        }

        if (composite.shouldEncodeElementDefault(desc, 11) || value.messageList != null) {
/* ktlint-disable max-line-length */
            composite.encodeNullableSerializableElement(desc, 11, WellbeingRvcI9ErrorMessagesSerializer, value.messageList)
        }

        composite.endStructure(desc)
    }

    /**
     * The result is the last expression of the decodeStructure lambda. The loop runs until the
     * decoder reports DECODE_DONE.
     */
    override public fun deserialize(decoder: Decoder): WellbeingRvcI9PropertyValue = decoder.decodeStructure(descriptor) {
        // Elements absent from the input keep the defaults that serialize() compares against.
        var calneTec: String? = null
        var availableLanguages: List<String>? = null
        var capabilities: WellbeingRvcI9CapabilitiesEntity? = null
        var batteryStatus: Int? = Int.MIN_VALUE
        var robotStatus: Int? = Int.MIN_VALUE
        // This must stay the same constant that serialize compares firmwareVersion, language and
        // dustbinStatus against. If only one place changes, omitted fields decode to a value that
        // serialize then writes out.
        var firmwareVersion: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var language: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var mute: Boolean? = null
        var powerMode: Int? = Int.MIN_VALUE
        var ecoMode: Boolean? = null
        var dustbinStatus: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var messageList: WellbeingRvcI9ErrorMessages? = null

        // Read once before the loop. Only slot 1 is used, for availableLanguages.
        val childSerializers = WellbeingRvcI9PropertyValue.childSerializers

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // calneTec is declared String? while its serializer is for a twin appliance
                // info type; the assignment relies on that serializer producing this type.
                0 -> calneTec = decodeNullableSerializableElement(descriptor, i, TwinCalneTecSerializer, calneTec)
                1 -> availableLanguages = decodeNullableSerializableElement(descriptor, i, childSerializers[1] as KSerializer<List<String>>, availableLanguages)
                2 -> capabilities = decodeNullableSerializableElement(descriptor, i, WellbeingRvcI9CapabilitiesEntitySerializer, capabilities)
                // A repeated key decodes again into the same local, so the last occurrence wins.
                // An explicit null replaces the Int.MIN_VALUE default with null.
                3 -> batteryStatus = decodeNullableSerializableElement(descriptor, i, Int.serializer(), batteryStatus)
                4 -> robotStatus = decodeNullableSerializableElement(descriptor, i, Int.serializer(), robotStatus)
                5 -> firmwareVersion = decodeNullableSerializableElement(descriptor, i, String.serializer(), firmwareVersion)
                6 -> language = decodeNullableSerializableElement(descriptor, i, String.serializer(), language)
                7 -> mute = decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), mute)
                8 -> powerMode = decodeNullableSerializableElement(descriptor, i, Int.serializer(), powerMode)
                9 -> ecoMode = decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), ecoMode)
                10 -> dustbinStatus = decodeNullableSerializableElement(descriptor, i, String.serializer(), dustbinStatus)
                11 -> messageList = decodeNullableSerializableElement(descriptor, i, WellbeingRvcI9ErrorMessagesSerializer, messageList)
                else -> throw UnknownFieldException(i)
            }
        }

        WellbeingRvcI9PropertyValue(
            calneTec = calneTec,
            availableLanguages = availableLanguages,
            capabilities = capabilities,
            batteryStatus = batteryStatus,
            robotStatus = robotStatus,
            firmwareVersion = firmwareVersion,
            language = language,
            mute = mute,
            powerMode = powerMode,
            ecoMode = ecoMode,
            dustbinStatus = dustbinStatus,
            messageList = messageList,
        )
    }
}
