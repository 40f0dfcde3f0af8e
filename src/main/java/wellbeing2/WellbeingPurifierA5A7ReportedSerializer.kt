/*
 * Converts WellbeingPurifierA5A7Reported to and from a 33-element structure in which every element
 * is optional. serialize walks the elements in index order and writes each one only when the
 * encoder asks for defaults or when its value differs from a fixed marker for its type. The
 * markers are null for nullable fields, Integer.MIN_VALUE for Int, Float.MIN_VALUE for Float and
 * one shared string literal for String. deserialize reads elements in any order, keeping one bit
 * per element across two Int masks because 33 bits do not fit in one, and passes both masks and
 * all values to the constructor in descriptor order.
 */
package wellbeing2

import app.screens2.CheckoutScreens2
import L7.TwinCalneTecSerializer
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WellbeingPurifierA5A7ReportedSerializer : GeneratedSerializer<WellbeingPurifierA5A7Reported> {
    /**
     * The count 33 must match the addElement calls below, the size of the childSerializers array
     * and the 0..32 branches in deserialize; element 32 is the first one that needs the second
     * mask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierA5A7Reported",
            WellbeingPurifierA5A7ReportedSerializer,
            33,
        )
            .apply {
                // Element 0 is written from capabilitiesHash using TwinCalneTecSerializer,
                // but it is decoded into a String-typed local. Keep both sides in step when
                // changing its type.
                addElement("calneTec", true)
                // The true flag marks each element as optional, which is why every write in
                // serialize is guarded by shouldEncodeElementDefault.
                addElement("FrmVer_NIU", true)
                addElement("Workmode", true)
                addElement("Fanspeed", true)
                addElement("UILight", true)
                addElement("SafetyLock", true)
                addElement("Ionizer", true)
                addElement("SignalStrength", true)
                addElement("TVOC", true)
                // Wire names such as Temp and PM2_5 differ from the Kotlin property names
                // temperature and pm25; the format sees only these strings, so renaming a property
                // leaves the wire key unchanged.
                addElement("Temp", true)
                addElement("Humidity", true)
                addElement("PM1", true)
                addElement("PM2_5", true)
                addElement("PM10", true)
                addElement("FilterLife_1", true)
                addElement("FilterType_1", true)
                addElement("FilterLife_2", true)
                addElement("FilterType_2", true)
                addElement("VmNo_MCU", true)
                addElement("VmNo_NIU", true)
                addElement("ErrNfcTagNotPres_1", true)
                addElement("ErrNfcTagPresNotValid_1", true)
                addElement("ErrNfcTransceiver_1", true)
                addElement("ErrNfcTagNotPres_2", true)
                addElement("ErrNfcTagPresNotValid_2", true)
                addElement("ErrNfcTransceiver_2", true)
                addElement("ErrImpellerStuck", true)
                addElement("ErrGasNotResp", true)
                addElement("ErrPmNotResp", true)
                addElement("ErrTempRhNotResp", true)
                addElement("ErrCommSensorUIBrd", true)
                // ECO2 at index 31 takes the last bit of the first mask, and capabilities at index
                // 32 takes the second mask.
                addElement("ECO2", true)
                addElement("capabilities", true)
            }

    /**
     * Each of the 33 guarded blocks handles one element by index; keep the index, the property and
     * the serializer in step with the descriptor and childSerializers.
     */
    override fun serialize(encoder: Encoder, value: WellbeingPurifierA5A7Reported) {
        // beginStructure returns the composite encoder that every element write below uses until
        // endStructure.
        val output = encoder.beginStructure(descriptor)
        // Elements still holding their default value are only written when the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.capabilitiesHash != null) {
            // capabilitiesHash is written for element 0 with TwinCalneTecSerializer; null is
            // written only when defaults are requested.
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                TwinCalneTecSerializer,
                value.capabilitiesHash,
            )
        }
        // String elements are skipped when they equal the shared marker literal. != compares
        // string content in Kotlin, so any other string is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.frmVerNIU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 1, value.frmVerNIU)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.workMode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 2, value.workMode)
        }
        // Integer.MIN_VALUE is the marker for Int elements: a fanSpeed of 2 is written, while
        // Integer.MIN_VALUE is skipped unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.fanSpeed != Integer.MIN_VALUE) {
            output.encodeIntElement(descriptor, 3, value.fanSpeed)
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 4) ||
            value.uiLight != null
        ) {
            // Nullable Boolean elements go through encodeNullableSerializableElement so that a
            // null can be written when defaults are requested; true and false are always written.
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                BooleanSerializer,
                value.uiLight,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 5) ||
            value.safetyLock != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                BooleanSerializer,
                value.safetyLock,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 6) ||
            value.ionizer != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                BooleanSerializer,
                value.ionizer,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.signalStrength != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 7, value.signalStrength)
        }
        // Float elements use compareTo, which gives a total order in which NaN equals NaN and
        // -0.0f differs from 0.0f. Float.MIN_VALUE is the smallest positive Float, so a tvoc of
        // 0.0f compares unequal to it and is written.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.tvoc.compareTo(Float.MIN_VALUE) != 0) {
            output.encodeFloatElement(descriptor, 8, value.tvoc)
        }
        // The same Float rule applies to temperature: a reading of 21.5f differs from
        // Float.MIN_VALUE and is written.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.temperature.compareTo(Float.MIN_VALUE) != 0) {
            output.encodeFloatElement(descriptor, 9, value.temperature)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.humidity.compareTo(Float.MIN_VALUE) != 0) {
            output.encodeFloatElement(descriptor, 10, value.humidity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.pm1.compareTo(Float.MIN_VALUE) != 0) {
            output.encodeFloatElement(descriptor, 11, value.pm1)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.pm25.compareTo(Float.MIN_VALUE) != 0) {
            output.encodeFloatElement(descriptor, 12, value.pm25)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.pm10.compareTo(Float.MIN_VALUE) != 0) {
            output.encodeFloatElement(descriptor, 13, value.pm10)
        }
        // The filter life and type fields at indices 14 to 17 share the Int marker; a
        // particleFilterLife of 0 is written because only Integer.MIN_VALUE is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.particleFilterLife != Integer.MIN_VALUE) {
            output.encodeIntElement(descriptor, 14, value.particleFilterLife)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.particleFilterType != Integer.MIN_VALUE) {
            output.encodeIntElement(descriptor, 15, value.particleFilterType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.vocFilterLife != Integer.MIN_VALUE) {
            output.encodeIntElement(descriptor, 16, value.vocFilterLife)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.vocFilterType != Integer.MIN_VALUE) {
            output.encodeIntElement(descriptor, 17, value.vocFilterType)
        }
        // Indices 18 to 30 are all String elements tested against the same marker literal as
        // indices 1, 2 and 7.
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.vmNoMCU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 18, value.vmNoMCU)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.vmNoNIU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 19, value.vmNoNIU)
        }
        // The error elements at 20 to 30 are Strings, not Booleans, so each one is written or
        // skipped by the string rule.
        if (
            output.shouldEncodeElementDefault(descriptor, 20) ||
            value.errNfcTagNotPresParticle != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            output.encodeStringElement(
                descriptor,
                20,
                value.errNfcTagNotPresParticle,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 21) ||
            value.errNfcTagPresNotValidParticle != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            output.encodeStringElement(
                descriptor,
                21,
                value.errNfcTagPresNotValidParticle,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 22) ||
            value.errNfcTransceiverParticle != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            output.encodeStringElement(
                descriptor,
                22,
                value.errNfcTransceiverParticle,
            )
        }
        // The VOC-side error elements at 23 to 25 follow the same rule as the particle-side ones
        // at 20 to 22.
        if (
            output.shouldEncodeElementDefault(descriptor, 23) ||
            value.errNfcTagNotPresVoc != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            output.encodeStringElement(descriptor, 23, value.errNfcTagNotPresVoc)
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 24) ||
            value.errNfcTagPresNotValidVoc != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            output.encodeStringElement(
                descriptor,
                24,
                value.errNfcTagPresNotValidVoc,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 25) ||
            value.errNfcTransceiverVoc != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            output.encodeStringElement(descriptor, 25, value.errNfcTransceiverVoc)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.errImpellerStuck != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 26, value.errImpellerStuck)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.errGasNotResp != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 27, value.errGasNotResp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.errPmNotResp != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 28, value.errPmNotResp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.errTempRhNotResp != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 29, value.errTempRhNotResp)
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 30) ||
            value.errCommSensorUIBrd != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        ) {
            output.encodeStringElement(descriptor, 30, value.errCommSensorUIBrd)
        }
        // eCO2 is the last Float element and follows the same compareTo rule as indices 8 to 13.
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.eCO2.compareTo(Float.MIN_VALUE) != 0) {
            output.encodeFloatElement(descriptor, 31, value.eCO2)
        }
        // A non-null capabilities value is written by
        // WellbeingPurifierCapabilitiesEntitySerializer; null is skipped unless defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.capabilities != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                32,
                WellbeingPurifierCapabilitiesEntitySerializer,
                value.capabilities,
            )
        }
        // endStructure runs even when every element was skipped, in which case the structure is
        // closed with nothing in it.
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray<KSerializer<*>>()

    /**
     * Builds a 33-slot array in which index i holds the serializer used for element i in serialize
     * and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Elements 0, 4, 5, 6 and 32 are the ones read and written with the nullable element
        // calls, and they get serializers passed through CheckoutScreens2.makeNullable; all other
        // slots hold plain primitive serializers.
        val calneTecSerializer =
            CheckoutScreens2.makeNullable(TwinCalneTecSerializer)
        val uiLightSerializer =
            CheckoutScreens2.makeNullable(BooleanSerializer)
        val safetyLockSerializer =
            CheckoutScreens2.makeNullable(BooleanSerializer)
        val ionizerSerializer =
            CheckoutScreens2.makeNullable(BooleanSerializer)
        val capabilitiesSerializer =
            CheckoutScreens2.makeNullable(WellbeingPurifierCapabilitiesEntitySerializer)
        // arrayOfNulls leaves every slot null until assigned, so each index from 0 to 32 must be
        // filled before the unchecked cast below.
        val serializers =
            arrayOfNulls<KSerializer<*>>(33)
        serializers[0] = calneTecSerializer
        serializers[1] =
            StringSerializer
        serializers[2] =
            StringSerializer
        serializers[3] =
            IntSerializer
        serializers[4] =
            uiLightSerializer
        serializers[5] =
            safetyLockSerializer
        serializers[6] =
            ionizerSerializer
        serializers[7] =
            StringSerializer
        serializers[8] =
            FloatSerializer
        serializers[9] =
            FloatSerializer
        serializers[10] =
            FloatSerializer
        serializers[11] =
            FloatSerializer
        serializers[12] =
            FloatSerializer
        serializers[13] =
            FloatSerializer
        serializers[14] =
            IntSerializer
        serializers[15] =
            IntSerializer
        serializers[16] =
            IntSerializer
        serializers[17] =
            IntSerializer
        serializers[18] =
            StringSerializer
        serializers[19] =
            StringSerializer
        serializers[20] =
            StringSerializer
        serializers[21] =
            StringSerializer
        serializers[22] =
            StringSerializer
        serializers[23] =
            StringSerializer
        serializers[24] =
            StringSerializer
        serializers[25] =
            StringSerializer
        serializers[26] =
            StringSerializer
        serializers[27] =
            StringSerializer
        serializers[28] =
            StringSerializer
        serializers[29] =
            StringSerializer
        serializers[30] =
            StringSerializer
        serializers[31] =
            FloatSerializer
        serializers[32] =
            capabilitiesSerializer
        // The cast to a non-null element array is unchecked and relies on all 33 assignments above
        // having run.
        @Suppress("UNCHECKED_CAST")
        return serializers as Array<KSerializer<*>>
    }

    /**
     * Reads elements in whatever order decodeElementIndex reports, stores each one in a local and
     * sets its bit, then builds the result once the structure ends.
     */
    override fun deserialize(decoder: Decoder): WellbeingPurifierA5A7Reported {
        val input =
            decoder.beginStructure(descriptor)
        // Locals start as null for nullable types and as zero for Int and Float, not as the
        // serialize markers; the masks, not these starting values, show which elements were read.
        var capabilities: WellbeingPurifierCapabilitiesEntity? = null
        var calneTec: String? = null
        var frmVerNIU: String? = null
        var workMode: String? = null
        var uiLight: Boolean? = null
        var safetyLock: Boolean? = null
        var ionizer: Boolean? = null
        var signalStrength: String? = null
        var vmNoMCU: String? = null
        var vmNoNIU: String? = null
        var errNfcTagNotPresParticle: String? = null
        var errNfcTagPresNotValidParticle: String? = null
        var errNfcTransceiverParticle: String? = null
        var errNfcTagNotPresVoc: String? = null
        var errNfcTagPresNotValidVoc: String? = null
        var errNfcTransceiverVoc: String? = null
        var errImpellerStuck: String? = null
        var errGasNotResp: String? = null
        var errPmNotResp: String? = null
        var errTempRhNotResp: String? = null
        var errCommSensorUIBrd: String? = null
        // For example, an input carrying only Temp leaves tvoc at 0.0f and sets just bit 9 (512)
        // of seen0.
        var tvoc = 0.0f
        var temperature = 0.0f
        var humidity = 0.0f
        var pm1 = 0.0f
        var pm25 = 0.0f
        var pm10 = 0.0f
        var eCO2 = 0.0f
        // Bit masks of the elements present in the input: seen0 for elements 0..31, seen1 for element 32.
        var seen0 = 0
        // Only bit 0 of seen1 is ever set, and only by element 32.
        var seen1 = 0
        // Int elements start at 0, so an absent fanSpeed reaches the constructor as 0 with bit 3
        // of seen0 clear.
        var fanSpeed = 0
        var particleFilterLife = 0
        var particleFilterType = 0
        var vocFilterLife = 0
        var vocFilterType = 0
        var reading = 1
        // The loop runs until decodeElementIndex returns -1, the end-of-structure index, and each
        // pass handles exactly one element.
        while (reading != 0) {
            val index: Int =
                input.decodeElementIndex(descriptor)
            // Any index other than -1 and 0..32, including the library's unknown-name index, falls
            // into else and throws UnknownFieldException.
            when (index) {
                -1 -> {
                    reading = 0
                }
                // Element 0, like the other nullable and nested elements, passes its local as the
                // previous value, so a repeated key reaches the element serializer with the
                // earlier result.
                0 -> {
                    calneTec =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            TwinCalneTecSerializer,
                            calneTec,
                        )
                    seen0 = seen0 or 1
                }
                1 -> {
                    // String elements are read with decodeStringElement, and the local is simply
                    // reassigned if the key repeats.
                    frmVerNIU = input.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    workMode = input.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    // The bit for element i is 1 shl i, so fanSpeed at index 3 sets 8.
                    fanSpeed = input.decodeIntElement(descriptor, 3)
                    seen0 = seen0 or 8
                }
                4 -> {
                    // Nullable Boolean elements accept an explicit null from the input and still
                    // set their bit, so a present null and an absent element differ only in the
                    // mask.
                    uiLight =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            BooleanSerializer,
                            uiLight,
                        )
                    seen0 = seen0 or 16
                }
                5 -> {
                    safetyLock =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            BooleanSerializer,
                            safetyLock,
                        )
                    seen0 = seen0 or 32
                }
                6 -> {
                    ionizer =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            BooleanSerializer,
                            ionizer,
                        )
                    seen0 = seen0 or 64
                }
                7 -> {
                    signalStrength = input.decodeStringElement(descriptor, 7)
                    seen0 = seen0 or 128
                }
                8 -> {
                    // tvoc at index 8 sets 256 (1 shl 8), and the values keep doubling up to
                    // 1073741824 for index 30.
                    tvoc = input.decodeFloatElement(descriptor, 8)
                    seen0 = seen0 or 256
                }
                9 -> {
                    temperature = input.decodeFloatElement(descriptor, 9)
                    seen0 = seen0 or 512
                }
                10 -> {
                    humidity = input.decodeFloatElement(descriptor, 10)
                    seen0 = seen0 or 1024
                }
                11 -> {
                    pm1 = input.decodeFloatElement(descriptor, 11)
                    seen0 = seen0 or 2048
                }
                12 -> {
                    pm25 = input.decodeFloatElement(descriptor, 12)
                    seen0 = seen0 or 4096
                }
                13 -> {
                    pm10 = input.decodeFloatElement(descriptor, 13)
                    seen0 = seen0 or 8192
                }
                14 -> {
                    // Indices 14 to 17 fill the four filter Int fields and set bits 16384 through
                    // 131072.
                    particleFilterLife = input.decodeIntElement(descriptor, 14)
                    seen0 = seen0 or 16384
                }
                15 -> {
                    particleFilterType = input.decodeIntElement(descriptor, 15)
                    seen0 = seen0 or 32768
                }
                16 -> {
                    vocFilterLife = input.decodeIntElement(descriptor, 16)
                    seen0 = seen0 or 65536
                }
                17 -> {
                    vocFilterType = input.decodeIntElement(descriptor, 17)
                    seen0 = seen0 or 131072
                }
                18 -> {
                    vmNoMCU = input.decodeStringElement(descriptor, 18)
                    seen0 = seen0 or 262144
                }
                19 -> {
                    vmNoNIU = input.decodeStringElement(descriptor, 19)
                    seen0 = seen0 or 524288
                }
                20 -> {
                    errNfcTagNotPresParticle = input.decodeStringElement(descriptor, 20)
                    seen0 = seen0 or 1048576
                }
                21 -> {
                    errNfcTagPresNotValidParticle = input.decodeStringElement(descriptor, 21)
                    seen0 = seen0 or 2097152
                }
                22 -> {
                    errNfcTransceiverParticle = input.decodeStringElement(descriptor, 22)
                    seen0 = seen0 or 4194304
                }
                23 -> {
                    errNfcTagNotPresVoc = input.decodeStringElement(descriptor, 23)
                    seen0 = seen0 or 8388608
                }
                24 -> {
                    errNfcTagPresNotValidVoc = input.decodeStringElement(descriptor, 24)
                    seen0 = seen0 or 16777216
                }
                25 -> {
                    errNfcTransceiverVoc = input.decodeStringElement(descriptor, 25)
                    seen0 = seen0 or 33554432
                }
                26 -> {
                    errImpellerStuck = input.decodeStringElement(descriptor, 26)
                    seen0 = seen0 or 67108864
                }
                27 -> {
                    errGasNotResp = input.decodeStringElement(descriptor, 27)
                    seen0 = seen0 or 134217728
                }
                28 -> {
                    errPmNotResp = input.decodeStringElement(descriptor, 28)
                    seen0 = seen0 or 268435456
                }
                29 -> {
                    errTempRhNotResp = input.decodeStringElement(descriptor, 29)
                    seen0 = seen0 or 536870912
                }
                30 -> {
                    errCommSensorUIBrd = input.decodeStringElement(descriptor, 30)
                    seen0 = seen0 or 1073741824
                }
                31 -> {
                    // Reading elements 0, 3 and 31 leaves seen0 = 1 or 8 or Int.MIN_VALUE =
                    // -2147483639; the mask turns negative because bit 31 is the sign bit.
                    eCO2 = input.decodeFloatElement(descriptor, 31)
                    // Bit 31
                    seen0 = seen0 or Int.MIN_VALUE
                }
                // Element 32 lies past the 32 bits of seen0, so its presence is recorded in seen1
                // instead.
                32 -> {
                    capabilities =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            32,
                            WellbeingPurifierCapabilitiesEntitySerializer,
                            capabilities,
                        )
                    seen1 = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called after the loop and before the result is built, so the decoder
        // finishes the structure even when no element was present and both masks are 0.
        input.endStructure(descriptor)
        // After the two masks, the arguments follow descriptor order 0..32, not the declaration
        // order of the locals; fanSpeed, for instance, goes sixth, between workMode and uiLight.
        return WellbeingPurifierA5A7Reported(
            seen0,
            seen1,
            calneTec,
            frmVerNIU,
            workMode,
            fanSpeed,
            uiLight,
            safetyLock,
            ionizer,
            signalStrength,
            tvoc,
            temperature,
            humidity,
            pm1,
            pm25,
            pm10,
            particleFilterLife,
            particleFilterType,
            vocFilterLife,
            vocFilterType,
            vmNoMCU,
            vmNoNIU,
            errNfcTagNotPresParticle,
            errNfcTagPresNotValidParticle,
            errNfcTransceiverParticle,
            errNfcTagNotPresVoc,
            errNfcTagPresNotValidVoc,
            errNfcTransceiverVoc,
            errImpellerStuck,
            errGasNotResp,
            errPmNotResp,
            errTempRhNotResp,
            errCommSensorUIBrd,
            eCO2,
            capabilities,
        )
    }
}
