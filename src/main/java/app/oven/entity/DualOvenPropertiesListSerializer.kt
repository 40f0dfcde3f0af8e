/*
 * Encodes and decodes PropertiesList with kotlinx.serialization by hand, in the plugin-generated
 * shape: a descriptor of twenty named elements, an encoder, a decoder and a child-serializer
 * array. All four address elements by the same index from 0 to 19, so they must agree on order.
 * serialize skips an optional null element unless the encoder asks for defaults, and always writes
 * upperOven. deserialize takes elements in whatever order the decoder yields them, records each in
 * a bit mask and builds the data class once the decoder reports the end. Element 7 takes its
 * serializer from PropertiesList.childSerializers, so that slot must stay non-null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.oven.entity

import app.screens2.CheckoutScreens2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import L7.TwinCalneTecSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A stateless singleton, so one instance serves every PropertiesList encode and decode. As a
 * GeneratedSerializer it also answers childSerializers and typeParametersSerializers, which the
 * plugin-style descriptor consults.
 */
object DualOvenPropertiesListSerializer : GeneratedSerializer<PropertiesList> {
    /**
     * The serial name is the type's identity as formats see it. Passing this lets the descriptor
     * draw element descriptors from childSerializers(). The count 20 must equal the number of
     * addElement calls below, and their order fixes the indices 0 to 19 used everywhere else. The
     * second addElement argument marks whether an element may be missing from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.example.homeapp.taste.repo.oven.entity.DualOvenEntity.PropertiesList",
        this,
        20
    ).apply {
        // The wire name "calneTec" maps to the capabilitiesHash property, so renaming either
        // side breaks existing payloads.
        addElement("calneTec", true)
        // The wire name connectivityState feeds the connectionState property at index 1. As with
        // calneTec, the encoded name and the Kotlin name differ, so a search by either one misses
        // the other.
        addElement("connectivityState", true)
        addElement("networkInterface", true)
        addElement("remoteControl", true)
        addElement("temperatureRepresentation", true)
        addElement("timeFormat", true)
        addElement("energySavingMode", true)
        addElement("alerts", true)
        addElement("bottomOven", true)
        // upperOven is the only element registered as required, which matches its lack of a
        // default in PropertiesList, its unconditional write in serialize and the missing-field
        // check at the end of deserialize.
        addElement("upperOven", false)
        addElement("waterHardness", true)
        addElement("displayLight", true)
        addElement("appliancePnc", true)
        addElement("applianceElc", true)
        addElement("serialNumber", true)
        addElement("applianceState", true)
        addElement("oTA3TargetVersion", true)
        addElement("oTA3CurrentVersion", true)
        addElement("oTA3State", true)
        addElement("oTA3LastResult", true)
    }

    /**
     * Writes the elements in index order inside one beginStructure/endStructure pair. Every
     * optional default here is null, so "equal to default" and "null" coincide. Example: a value
     * with only upperOven and serialNumber set, under a Json instance without encodeDefaults,
     * writes elements 9 and 14 and nothing else.
     */
    override fun serialize(encoder: Encoder, value: PropertiesList) {
        val output = encoder.beginStructure(descriptor)
        // Optional elements are written when non-null or when defaults are to be encoded.
        val writeCapabilitiesHash =
            output.shouldEncodeElementDefault(descriptor, 0) || value.capabilitiesHash != null
        if (writeCapabilitiesHash) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                TwinCalneTecSerializer,
                value.capabilitiesHash
            )
        }
        // When defaults are requested and the value is null, the flag is still true, and the null
        // is passed on to the encoder to write however the format represents null.
        val writeConnectionState =
            output.shouldEncodeElementDefault(descriptor, 1) || value.connectionState != null
        if (writeConnectionState) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.connectionState
            )
        }
        // Index 2 names DualOvenNetworkInterfaceSerializer here, in deserialize and in
        // childSerializers. All three must name the same serializer, or written data will not read
        // back.
        val writeNetworkInterface =
            output.shouldEncodeElementDefault(descriptor, 2) || value.networkInterface != null
        if (writeNetworkInterface) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                DualOvenNetworkInterfaceSerializer,
                value.networkInterface
            )
        }
        val writeRemoteControl =
            output.shouldEncodeElementDefault(descriptor, 3) || value.remoteControl != null
        if (writeRemoteControl) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                value.remoteControl
            )
        }
        val writeTemperatureRepresentation =
            output.shouldEncodeElementDefault(descriptor, 4) || value.temperatureRepresentation != null
        if (writeTemperatureRepresentation) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                value.temperatureRepresentation
            )
        }
        val writeTimeFormat =
            output.shouldEncodeElementDefault(descriptor, 5) || value.timeFormat != null
        if (writeTimeFormat) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                value.timeFormat
            )
        }
        val writeEnergySavingMode =
            output.shouldEncodeElementDefault(descriptor, 6) || value.energySavingMode != null
        if (writeEnergySavingMode) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                value.energySavingMode
            )
        }
        // The alerts serializer is not named here; it is read from
        // PropertiesList.childSerializers[7] and cast without a check. If that slot were null the
        // cast would throw, so a non-null slot is part of this serializer's contract. Reading it
        // from one place keeps serialize, deserialize and childSerializers on the same serializer.
        val writeAlerts =
            output.shouldEncodeElementDefault(descriptor, 7) || value.alerts != null
        if (writeAlerts) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                PropertiesList.childSerializers[7] as KSerializer<List<OvenAlert>>,
                value.alerts
            )
        }
        val writeBottomOven =
            output.shouldEncodeElementDefault(descriptor, 8) || value.bottomOven != null
        if (writeBottomOven) {
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                DualOvenBottomOvenSerializer,
                value.bottomOven
            )
        }
        // upperOven is non-null in PropertiesList and required in the descriptor, so it is written
        // every time with the non-nullable encodeSerializableElement and needs no flag.
        output.encodeSerializableElement(
            descriptor,
            9,
            UpperOvenSerializer,
            value.upperOven
        )
        // Elements 10 to 19 are all String? values written with StringSerializer under the same
        // null-or-defaults rule. The index passed to each call must stay equal to that element's
        // addElement position.
        val writeWaterHardness =
            output.shouldEncodeElementDefault(descriptor, 10) || value.waterHardness != null
        if (writeWaterHardness) {
            output.encodeNullableSerializableElement(
                descriptor,
                10,
                StringSerializer,
                value.waterHardness
            )
        }
        val writeDisplayLight =
            output.shouldEncodeElementDefault(descriptor, 11) || value.displayLight != null
        if (writeDisplayLight) {
            output.encodeNullableSerializableElement(
                descriptor,
                11,
                StringSerializer,
                value.displayLight
            )
        }
        val writeAppliancePnc =
            output.shouldEncodeElementDefault(descriptor, 12) || value.appliancePnc != null
        if (writeAppliancePnc) {
            output.encodeNullableSerializableElement(
                descriptor,
                12,
                StringSerializer,
                value.appliancePnc
            )
        }
        val writeApplianceElc =
            output.shouldEncodeElementDefault(descriptor, 13) || value.applianceElc != null
        if (writeApplianceElc) {
            output.encodeNullableSerializableElement(
                descriptor,
                13,
                StringSerializer,
                value.applianceElc
            )
        }
        val writeSerialNumber =
            output.shouldEncodeElementDefault(descriptor, 14) || value.serialNumber != null
        if (writeSerialNumber) {
            output.encodeNullableSerializableElement(
                descriptor,
                14,
                StringSerializer,
                value.serialNumber
            )
        }
        val writeApplianceState =
            output.shouldEncodeElementDefault(descriptor, 15) || value.applianceState != null
        if (writeApplianceState) {
            output.encodeNullableSerializableElement(
                descriptor,
                15,
                StringSerializer,
                value.applianceState
            )
        }
        val writeOta3TargetVersion =
            output.shouldEncodeElementDefault(descriptor, 16) || value.oTA3TargetVersion != null
        if (writeOta3TargetVersion) {
            output.encodeNullableSerializableElement(
                descriptor,
                16,
                StringSerializer,
                value.oTA3TargetVersion
            )
        }
        val writeOta3CurrentVersion =
            output.shouldEncodeElementDefault(descriptor, 17) || value.oTA3CurrentVersion != null
        if (writeOta3CurrentVersion) {
            output.encodeNullableSerializableElement(
                descriptor,
                17,
                StringSerializer,
                value.oTA3CurrentVersion
            )
        }
        val writeOta3State =
            output.shouldEncodeElementDefault(descriptor, 18) || value.oTA3State != null
        if (writeOta3State) {
            output.encodeNullableSerializableElement(
                descriptor,
                18,
                StringSerializer,
                value.oTA3State
            )
        }
        // Index 19 is the last element written, so an element added to the descriptor also needs
        // its own block before endStructure.
        val writeOta3LastResult =
            output.shouldEncodeElementDefault(descriptor, 19) || value.oTA3LastResult != null
        if (writeOta3LastResult) {
            output.encodeNullableSerializableElement(
                descriptor,
                19,
                StringSerializer,
                value.oTA3LastResult
            )
        }
        // Closes the structure opened at the start. It must come after the last element write;
        // leaving it out leaves the composite encoder unclosed.
        output.endStructure(descriptor)
    }

    /**
     * PropertiesList has no type parameters, so this returns the shared empty array from kotlinx
     * internals.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Holds one entry per element in descriptor order. The descriptor draws its element
     * descriptors from here, so a misplaced entry gives wrong element metadata even when serialize
     * and deserialize are correct. Every entry except index 9 is wrapped by
     * CheckoutScreens2.makeNullable, lining up with the nullable properties; index 9, upperOven,
     * is passed bare.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CheckoutScreens2.makeNullable(TwinCalneTecSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(DualOvenNetworkInterfaceSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(PropertiesList.childSerializers[7] as KSerializer<List<OvenAlert>>),
        CheckoutScreens2.makeNullable(DualOvenBottomOvenSerializer),
        UpperOvenSerializer,
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
    )

    /**
     * Asks the decoder for element indices until it returns -1, which kotlinx defines as the end
     * of the structure, so elements may arrive in any order. Each branch decodes with the
     * serializer that serialize uses for that index, passes the variable's current value as the
     * previous value, then sets the element's bit. An element that never arrives leaves its
     * variable null, which equals its default. Example: input holding only upperOven and alerts
     * leaves seenMask at 0x200 or 0x80, that is 0x280 (640).
     */
    override fun deserialize(decoder: Decoder): PropertiesList {
        val input = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var seenMask = 0
        var capabilitiesHash: String? = null
        var connectionState: String? = null
        var networkInterface: DualOvenNetworkInterface? = null
        var remoteControl: String? = null
        var temperatureRepresentation: String? = null
        var timeFormat: String? = null
        var energySavingMode: String? = null
        var alerts: List<OvenAlert>? = null
        var bottomOven: BottomOven? = null
        // upperOven is non-null in PropertiesList but held as nullable here, so that null means it
        // has not been read yet.
        var upperOven: UpperOven? = null
        var waterHardness: String? = null
        var displayLight: String? = null
        var appliancePnc: String? = null
        var applianceElc: String? = null
        var serialNumber: String? = null
        var applianceState: String? = null
        var oTA3TargetVersion: String? = null
        var oTA3CurrentVersion: String? = null
        var oTA3State: String? = null
        var oTA3LastResult: String? = null
        var reading = true
        while (reading) {
            // Any index outside 0 to 19 other than -1, such as an unknown-name code a format may
            // return, falls through to the else branch and raises UnknownFieldException. Formats
            // that skip unknown names themselves never return such an index.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // Element 0 is decoded with TwinCalneTecSerializer and then cast to
                    // String?, so its result must be a String or null or this cast throws.
                    capabilitiesHash = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        TwinCalneTecSerializer,
                        capabilitiesHash
                    ) as String?
                    seenMask = (seenMask or 1)
                }

                // Index 1 arrives under the wire name connectivityState, as registered in the
                // descriptor, and lands in connectionState.
                1 -> {
                    connectionState = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        connectionState
                    ) as String?
                    seenMask = (seenMask or 0x2)
                }

                2 -> {
                    networkInterface = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        DualOvenNetworkInterfaceSerializer,
                        networkInterface
                    ) as DualOvenNetworkInterface?
                    seenMask = (seenMask or 0x4)
                }

                3 -> {
                    remoteControl = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        remoteControl
                    ) as String?
                    seenMask = (seenMask or 0x8)
                }

                4 -> {
                    temperatureRepresentation = input.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        temperatureRepresentation
                    ) as String?
                    seenMask = (seenMask or 0x10)
                }

                5 -> {
                    timeFormat = input.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        timeFormat
                    ) as String?
                    seenMask = (seenMask or 0x20)
                }

                6 -> {
                    energySavingMode = input.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        energySavingMode
                    ) as String?
                    seenMask = (seenMask or 0x40)
                }

                // Here the slot is dereferenced with !!, so a null
                // PropertiesList.childSerializers[7] throws a NullPointerException on the first
                // alerts element. The result is cast unchecked to List<OvenAlert>?.
                7 -> {
                    alerts = input.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        PropertiesList.childSerializers[7]!!,
                        alerts
                    ) as List<OvenAlert>?
                    seenMask = (seenMask or 0x80)
                }

                8 -> {
                    bottomOven = input.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        DualOvenBottomOvenSerializer,
                        bottomOven
                    ) as BottomOven?
                    seenMask = (seenMask or 0x100)
                }

                // This required element is decoded with the non-nullable
                // decodeSerializableElement, matching how serialize writes it. The result still
                // goes into the nullable variable, and bit 0x200 (1 shl 9) is the one the
                // constructor call checks.
                9 -> {
                    upperOven = input.decodeSerializableElement(
                        descriptor,
                        9,
                        UpperOvenSerializer,
                        upperOven
                    ) as UpperOven?
                    seenMask = (seenMask or 0x200)
                }

                // Indices 10 to 19 follow the same pattern with bit 1 shl index, for example 0x400
                // for 10 and 0x80000 for 19.
                10 -> {
                    waterHardness = input.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        StringSerializer,
                        waterHardness
                    ) as String?
                    seenMask = (seenMask or 0x400)
                }

                11 -> {
                    displayLight = input.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        StringSerializer,
                        displayLight
                    ) as String?
                    seenMask = (seenMask or 0x800)
                }

                12 -> {
                    appliancePnc = input.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        StringSerializer,
                        appliancePnc
                    ) as String?
                    seenMask = (seenMask or 0x1000)
                }

                13 -> {
                    applianceElc = input.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        StringSerializer,
                        applianceElc
                    ) as String?
                    seenMask = (seenMask or 0x2000)
                }

                14 -> {
                    serialNumber = input.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        StringSerializer,
                        serialNumber
                    ) as String?
                    seenMask = (seenMask or 0x4000)
                }

                15 -> {
                    applianceState = input.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        StringSerializer,
                        applianceState
                    ) as String?
                    seenMask = (seenMask or 0x8000)
                }

                16 -> {
                    oTA3TargetVersion = input.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        StringSerializer,
                        oTA3TargetVersion
                    ) as String?
                    seenMask = (seenMask or 0x10000)
                }

                17 -> {
                    oTA3CurrentVersion = input.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        StringSerializer,
                        oTA3CurrentVersion
                    ) as String?
                    seenMask = (seenMask or 0x20000)
                }

                18 -> {
                    oTA3State = input.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        StringSerializer,
                        oTA3State
                    ) as String?
                    seenMask = (seenMask or 0x40000)
                }

                19 -> {
                    oTA3LastResult = input.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        StringSerializer,
                        oTA3LastResult
                    ) as String?
                    seenMask = (seenMask or 0x80000)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the decoder has reported the end, before any object is built.
        input.endStructure(descriptor)
        // Nullable properties take whatever was read, or null when absent. When upperOven is still
        // null, missingField receives seenMask, the expected bit 0x200 and the descriptor, and its
        // return value is used as upperOven. Example: input lacking upperOven ends with bit 0x200
        // clear in seenMask, so that call is made.
        return PropertiesList(
            capabilitiesHash = capabilitiesHash,
            connectionState = connectionState,
            networkInterface = networkInterface,
            remoteControl = remoteControl,
            temperatureRepresentation = temperatureRepresentation,
            timeFormat = timeFormat,
            energySavingMode = energySavingMode,
            alerts = alerts,
            bottomOven = bottomOven,
            upperOven = upperOven
                ?: missingField(
                    seenMask,
                    0x200,
                    descriptor
                ),
            waterHardness = waterHardness,
            displayLight = displayLight,
            appliancePnc = appliancePnc,
            applianceElc = applianceElc,
            serialNumber = serialNumber,
            applianceState = applianceState,
            oTA3TargetVersion = oTA3TargetVersion,
            oTA3CurrentVersion = oTA3CurrentVersion,
            oTA3State = oTA3State,
            oTA3LastResult = oTA3LastResult,
        )
    }
}
