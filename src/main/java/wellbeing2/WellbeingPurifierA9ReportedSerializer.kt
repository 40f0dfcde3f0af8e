/*
 * Converts WellbeingPurifierA9Reported to and from a 25-element structure whose keys are device
 * names such as Workmode, PM2_5 or ErrRFID. The descriptor, the when branches in deserialize, the
 * if blocks in serialize and the childSerializers array all give each element the same index.
 * Adding or reordering an element therefore means changing all four together. Reading sets one
 * mask bit per element seen and passes that mask first to the constructor. Writing skips an
 * element when the encoder does not ask for defaults and the value equals a fixed comparison value
 * for its type.
 */
@file:OptIn(InternalSerializationApi::class)

package wellbeing2

import L7.TwinCalneTecSerializer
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

object WellbeingPurifierA9ReportedSerializer : GeneratedSerializer<WellbeingPurifierA9Reported> {

    /**
     * All 25 elements are marked optional, and deserialize does not check for missing ones, so an
     * object holding any subset of the keys, even none, is read.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierA9Reported", this, 25
    ).apply {
        // Keys are matched exactly as written here, so the input must use PM2_5 rather than pm25
        // and Workmode rather than workMode.
        addElement("calneTec", true)
        addElement("FrmVer_NIU", true)
        addElement("Workmode", true)
        addElement("Fanspeed", true)
        addElement("UILight", true)
        addElement("SafetyLock", true)
        addElement("Ionizer", true)
        addElement("SignalStrength", true)
        addElement("TVOC", true)
        addElement("Temp", true)
        addElement("Humidity", true)
        addElement("PM1", true)
        addElement("PM2_5", true)
        addElement("PM10", true)
        addElement("FilterType", true)
        addElement("FilterLife", true)
        addElement("DoorOpen", true)
        addElement("ErrPM2_5", true)
        addElement("ErrTVOC", true)
        addElement("ErrTempHumidity", true)
        addElement("ErrFanMtr", true)
        addElement("ErrCommSensorDisplayBrd", true)
        addElement("ErrRFID", true)
        addElement("CO2", true)
        addElement("capabilities", true)
    }

    override fun deserialize(decoder: Decoder): WellbeingPurifierA9Reported {
        // Values for absent elements keep these starting values: null for strings, booleans and
        // capabilities, 0 for ints and 0f for floats.
        var calneTec: String? = null
        var frmVerNIU: String? = null
        var workMode: String? = null
        var tvoc = 0f
        var temperature = 0f
        var humidity = 0f
        var pm1 = 0f
        var pm25 = 0f
        var pm10 = 0f
        var filterLife = 0
        // Presence mask: element n sets bit 1 shl n, so reading only Workmode and PM2_5 gives 0x4
        // or 0x1000, which is 0x1004.
        var seen = 0
        var filterType = 0
        var signalStrength: String? = null
        var co2 = 0f
        var doorOpen: Boolean? = null
        var uiLight: Boolean? = null
        var safetyLock: Boolean? = null
        var ionizer: Boolean? = null
        var errRFID: Boolean? = null
        var errCommSensorDisplayBrd: Boolean? = null
        var errFanMtr: Boolean? = null
        var errTempHumidity: Boolean? = null
        var errTVOC: Boolean? = null
        var errPM25: Boolean? = null
        var capabilities: WellbeingPurifierCapabilitiesEntity? = null
        val descriptor2 = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)
        var reading = true
        // fanSpeed is declared apart from the other values but follows the same rules: it starts
        // at 0 and is set by element 3.
        var fanSpeed = 0
        while (reading) {
            // Returns the next element index in input order, not descriptor order, or -1 when the
            // structure ends.
            val index = compositeDecoder.decodeElementIndex(descriptor2)
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    // Nullable elements go through decodeNullableSerializableElement, so a JSON
                    // null is stored as null instead of failing.
                    calneTec = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 0, TwinCalneTecSerializer, calneTec
                    )
                    // The bit is set after the decode call, so a throwing decode ends the method
                    // before the mask is ever used.
                    seen = seen or 1
                }

                1 -> {
                    // Read as a non-null string; the variable stays null only when the key is
                    // missing.
                    frmVerNIU = compositeDecoder.decodeStringElement(descriptor2, 1)
                    seen = seen or 2
                }

                2 -> {
                    workMode = compositeDecoder.decodeStringElement(descriptor2, 2)
                    seen = seen or 4
                }

                3 -> {
                    // Int elements 3, 14 and 15 start at 0, so a missing key and an explicit 0
                    // give the same value. Only mask bits 0x8, 0x4000 and 0x8000 tell the two
                    // cases apart.
                    fanSpeed = compositeDecoder.decodeIntElement(descriptor2, 3)
                    seen = seen or 8
                }

                4 -> {
                    // Boolean elements 4 to 6 and 16 to 22 are nullable, so an explicit null and a
                    // missing key both leave null. Only the mask bit, such as 0x10 for UILight,
                    // shows whether the key came.
                    uiLight = compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, Boolean.serializer(), uiLight)
                    seen = seen or 0x10
                }

                5 -> {
                    safetyLock =
                        compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, Boolean.serializer(), safetyLock)
                    seen = seen or 0x20
                }

                6 -> {
                    ionizer = compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, Boolean.serializer(), ionizer)
                    seen = seen or 0x40
                }

                7 -> {
                    signalStrength = compositeDecoder.decodeStringElement(descriptor2, 7)
                    seen = seen or 0x80
                }

                8 -> {
                    // Float elements 8 to 13 and 23 follow the same pattern: a missing key leaves
                    // 0f and clears the matching bit, for example 0x100 for TVOC.
                    tvoc = compositeDecoder.decodeFloatElement(descriptor2, 8)
                    seen = seen or 0x100
                }

                9 -> {
                    temperature = compositeDecoder.decodeFloatElement(descriptor2, 9)
                    seen = seen or 0x200
                }

                10 -> {
                    humidity = compositeDecoder.decodeFloatElement(descriptor2, 10)
                    seen = seen or 0x400
                }

                11 -> {
                    pm1 = compositeDecoder.decodeFloatElement(descriptor2, 11)
                    seen = seen or 0x800
                }

                12 -> {
                    pm25 = compositeDecoder.decodeFloatElement(descriptor2, 12)
                    seen = seen or 0x1000
                }

                13 -> {
                    pm10 = compositeDecoder.decodeFloatElement(descriptor2, 13)
                    seen = seen or 0x2000
                }

                14 -> {
                    filterType = compositeDecoder.decodeIntElement(descriptor2, 14)
                    seen = seen or 0x4000
                }

                15 -> {
                    filterLife = compositeDecoder.decodeIntElement(descriptor2, 15)
                    seen = seen or 0x8000
                }

                16 -> {
                    doorOpen = compositeDecoder.decodeNullableSerializableElement(descriptor2, 16, Boolean.serializer(), doorOpen)
                    seen = seen or 0x10000
                }

                17 -> {
                    // The error flags use indices 17 to 22 and bits 0x20000 to 0x400000, each one
                    // bit above the last.
                    errPM25 = compositeDecoder.decodeNullableSerializableElement(descriptor2, 17, Boolean.serializer(), errPM25)
                    seen = seen or 0x20000
                }

                18 -> {
                    errTVOC = compositeDecoder.decodeNullableSerializableElement(descriptor2, 18, Boolean.serializer(), errTVOC)
                    seen = seen or 0x40000
                }

                19 -> {
                    errTempHumidity =
                        compositeDecoder.decodeNullableSerializableElement(descriptor2, 19, Boolean.serializer(), errTempHumidity)
                    seen = seen or 0x80000
                }

                20 -> {
                    errFanMtr =
                        compositeDecoder.decodeNullableSerializableElement(descriptor2, 20, Boolean.serializer(), errFanMtr)
                    seen = seen or 0x100000
                }

                21 -> {
                    errCommSensorDisplayBrd = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 21, Boolean.serializer(), errCommSensorDisplayBrd
                    )
                    seen = seen or 0x200000
                }

                22 -> {
                    errRFID = compositeDecoder.decodeNullableSerializableElement(descriptor2, 22, Boolean.serializer(), errRFID)
                    seen = seen or 0x400000
                }

                23 -> {
                    // CO2 is element 23, placed after the error flags, so its bit is 0x800000 even
                    // though it is a float like TVOC.
                    co2 = compositeDecoder.decodeFloatElement(descriptor2, 23)
                    seen = seen or 0x800000
                }

                24 -> {
                    // capabilities is a nested object handled by
                    // WellbeingPurifierCapabilitiesEntitySerializer; a null input keeps it null.
                    capabilities = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 24, WellbeingPurifierCapabilitiesEntitySerializer, capabilities
                    )
                    seen = seen or 0x1000000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the object before the value
        // is built.
        compositeDecoder.endStructure(descriptor2)

        // After the mask, the values follow descriptor index order, and all 25 are passed whether
        // or not they were read.
        return WellbeingPurifierA9Reported(
            seen, calneTec, frmVerNIU, workMode, fanSpeed, uiLight, safetyLock, ionizer, signalStrength, tvoc,
            temperature, humidity, pm1, pm25, pm10, filterType, filterLife, doorOpen, errPM25, errTVOC,
            errTempHumidity, errFanMtr, errCommSensorDisplayBrd, errRFID, co2, capabilities
        )
    }

    /**
     * Each element is written when shouldEncodeElementDefault asks for defaults at that index or
     * when the value differs from its comparison value; otherwise the key is left out.
     */
    override fun serialize(encoder: Encoder, value: WellbeingPurifierA9Reported) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // Without defaults requested, a null calneTec is left out entirely rather than
        // written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || value.calneTec != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 0, TwinCalneTecSerializer, value.calneTec
            )
        }
        // Strings are compared with one fixed string constant, so only that exact text is skipped
        // when defaults are not requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) ||
            value.frmVerNIU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            compositeEncoder.encodeStringElement(
                descriptor2, 1, value.frmVerNIU
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 2) ||
            value.workMode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            compositeEncoder.encodeStringElement(
                descriptor2, 2, value.workMode
            )
        }
        // Ints are compared with Int.MIN_VALUE, so a fanSpeed of 0, which deserialize gives for a
        // missing key, is still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 3) || value.fanSpeed != Int.MIN_VALUE) {
            compositeEncoder.encodeIntElement(
                descriptor2, 3, value.fanSpeed
            )
        }
        // Nullable booleans are skipped when null, so a value read from a JSON null and a value
        // never read are written the same way.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 4) || value.uiLight != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 4, Boolean.serializer(), value.uiLight
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 5) || value.safetyLock != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 5, Boolean.serializer(), value.safetyLock
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 6) || value.ionizer != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 6, Boolean.serializer(), value.ionizer
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 7) ||
            value.signalStrength != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            compositeEncoder.encodeStringElement(
                descriptor2, 7, value.signalStrength
            )
        }
        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so zero and
        // negative readings such as a tvoc of 0f are written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 8) || !value.tvoc.equals(Float.MIN_VALUE)) {
            compositeEncoder.encodeFloatElement(
                descriptor2, 8, value.tvoc
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 9) || !value.temperature.equals(Float.MIN_VALUE)) {
            compositeEncoder.encodeFloatElement(
                descriptor2, 9, value.temperature
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 10) || !value.humidity.equals(Float.MIN_VALUE)) {
            compositeEncoder.encodeFloatElement(
                descriptor2, 10, value.humidity
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 11) || !value.pm1.equals(Float.MIN_VALUE)) {
            compositeEncoder.encodeFloatElement(
                descriptor2, 11, value.pm1
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 12) || !value.pm25.equals(Float.MIN_VALUE)) {
            compositeEncoder.encodeFloatElement(
                descriptor2, 12, value.pm25
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 13) || !value.pm10.equals(Float.MIN_VALUE)) {
            compositeEncoder.encodeFloatElement(
                descriptor2, 13, value.pm10
            )
        }
        // From element 14 on, values come from the A9-suffixed properties, filterTypeA9 through
        // eCO2A9, and are written under the same keys that deserialize reads.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 14) || value.filterTypeA9 != Int.MIN_VALUE) {
            compositeEncoder.encodeIntElement(
                descriptor2, 14, value.filterTypeA9
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 15) || value.filterLifeA9 != Int.MIN_VALUE) {
            compositeEncoder.encodeIntElement(
                descriptor2, 15, value.filterLifeA9
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 16) || value.doorOpenA9 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 16, Boolean.serializer(), value.doorOpenA9
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 17) || value.errPM25A9 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 17, Boolean.serializer(), value.errPM25A9
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 18) || value.errTVOCA9 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 18, Boolean.serializer(), value.errTVOCA9
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 19) || value.errTempHumidityA9 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 19, Boolean.serializer(), value.errTempHumidityA9
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 20) || value.errFanMtrA9 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 20, Boolean.serializer(), value.errFanMtrA9
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 21) || value.errCommSensorDisplayBrdA9 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 21, Boolean.serializer(), value.errCommSensorDisplayBrdA9
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 22) || value.errRFIDA9 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 22, Boolean.serializer(), value.errRFIDA9
            )
        }
        // eCO2A9 is written under the key CO2 at index 23, with the same float comparison.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 23) || !value.eCO2A9.equals(Float.MIN_VALUE)) {
            compositeEncoder.encodeFloatElement(
                descriptor2, 23, value.eCO2A9
            )
        }
        // A null capabilities is skipped unless defaults are requested; in that case an explicit
        // null is encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 24) || value.capabilities != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor2, 24, WellbeingPurifierCapabilitiesEntitySerializer, value.capabilities
            )
        }
        // The structure closes after all 25 checks, so keys that are written always come out in
        // descriptor order.
        compositeEncoder.endStructure(descriptor2)
    }

    /**
     * The nullable wrappers here must match the nullable decode calls, and the order must match
     * the element indices; for example, index 24 is the nullable capabilities serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TwinCalneTecSerializer.nullable,
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Int.serializer(),
        Int.serializer(),
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Float.serializer(),
        WellbeingPurifierCapabilitiesEntitySerializer.nullable,
    )
}
