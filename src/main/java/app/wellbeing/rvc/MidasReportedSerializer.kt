/*
 * Converts WellbeingMidasReported, a flat set of sixteen optional status values, to and from a
 * structure keyed by the names in the descriptor. Each property has a default: null for
 * capabilitiesHash and mopInstalled, Int.MIN_VALUE for the three Int properties, and one fixed
 * string for the eleven String properties. serialize leaves out any property still equal to its
 * default unless the format asks for defaults. deserialize records the keys it saw in a 16-bit
 * mask and passes those same defaults for keys that never arrived, so values left out on write
 * come back unchanged on read.
 */
package app.wellbeing.rvc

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

@OptIn(InternalSerializationApi::class)
object MidasReportedSerializer : GeneratedSerializer<WellbeingMidasReported> {
    /**
     * The element count 16 must match the sixteen addElement calls below. All elements are
     * optional, so any key may be missing without error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingMidasReported", MidasReportedSerializer, 16).apply {
        addElement("calneTec", true)
        addElement("batteryStatus", true)
        addElement("upgradeState", true)
        addElement("niuStatus", true)
        addElement("cleaningMode", true)
        addElement("state", true)
        addElement("waterPumpRate", true)
        addElement("mopInstalled", true)
        addElement("cleanTime", true)
        addElement("cleanSize", true)
        addElement("vacuumMode", true)
        // The serial name "chargingStatus" maps to the property named charging.
        addElement("chargingStatus", true)
        // The keys VmNo_NIU and VmNo_MCU map to the properties vmNoNIU and vmNoMCU.
        addElement("VmNo_NIU", true)
        addElement("VmNo_MCU", true)
        addElement("faultCode", true)
        addElement("voiceVolume", true)
    }

    override fun serialize(encoder: Encoder, value: WellbeingMidasReported) {
        val _output = encoder.beginStructure(descriptor)
        // Index 0 is encoded and decoded with TwinCalneTecSerializer into the
        // capabilitiesHash property.
        if (_output.shouldEncodeElementDefault(descriptor, 0) || value.capabilitiesHash != null)
            _output.encodeNullableSerializableElement(descriptor, 0, TwinCalneTecSerializer, value.capabilitiesHash)
        // For Int fields, null counts as a real value and is written; only the default
        // Int.MIN_VALUE is skipped. Example: batteryStatus = 80 is written, while batteryStatus =
        // Int.MIN_VALUE is left out when defaults are not encoded.
        if (_output.shouldEncodeElementDefault(descriptor, 1) || value.batteryStatus == null || value.batteryStatus != Int.MIN_VALUE)
            _output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.batteryStatus)
        // For String fields, the value is compared with the default string. A null differs from
        // it, so a null is written as an explicit null.
        if (_output.shouldEncodeElementDefault(descriptor, 2) || value.upgradeState != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.upgradeState)
        if (_output.shouldEncodeElementDefault(descriptor, 3) || value.niuStatus != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.niuStatus)
        if (_output.shouldEncodeElementDefault(descriptor, 4) || value.cleaningMode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.cleaningMode)
        if (_output.shouldEncodeElementDefault(descriptor, 5) || value.state != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.state)
        if (_output.shouldEncodeElementDefault(descriptor, 6) || value.waterPumpRate != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.waterPumpRate)
        // mopInstalled defaults to null, so it is written only when non-null or when defaults are
        // requested.
        if (_output.shouldEncodeElementDefault(descriptor, 7) || value.mopInstalled != null)
            _output.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.mopInstalled)
        // cleanTime and cleanSize below follow the same Int rule as batteryStatus: only
        // Int.MIN_VALUE is omitted.
        if (_output.shouldEncodeElementDefault(descriptor, 8) || value.cleanTime == null || value.cleanTime != Int.MIN_VALUE)
            _output.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.cleanTime)
        if (_output.shouldEncodeElementDefault(descriptor, 9) || value.cleanSize == null || value.cleanSize != Int.MIN_VALUE)
            _output.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.cleanSize)
        if (_output.shouldEncodeElementDefault(descriptor, 10) || value.vacuumMode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.vacuumMode)
        if (_output.shouldEncodeElementDefault(descriptor, 11) || value.charging != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.charging)
        if (_output.shouldEncodeElementDefault(descriptor, 12) || value.vmNoNIU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.vmNoNIU)
        if (_output.shouldEncodeElementDefault(descriptor, 13) || value.vmNoMCU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.vmNoMCU)
        if (_output.shouldEncodeElementDefault(descriptor, 14) || value.faultCode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.faultCode)
        if (_output.shouldEncodeElementDefault(descriptor, 15) || value.voiceVolume != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
            _output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.voiceVolume)
        _output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializers must be listed in descriptor index order: 0 TwinCalneTecSerializer, 1
        // Int, 2 to 6 String, 7 Boolean, 8 and 9 Int, 10 to 15 String.
        return arrayOf(TwinCalneTecSerializer.nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): WellbeingMidasReported {
        var _output = decoder.beginStructure(descriptor)
        var _ith: Int
        // one bit per decoded element; elements never decoded fall back to their defaults
        var seen = 0
        // Each local starts as null. For elements with a non-null default, the mask decides below
        // whether the local or the default reaches the constructor.
        var capabilitiesHash: String? = null
        var batteryStatus: Int? = null
        var upgradeState: String? = null
        var niuStatus: String? = null
        var cleaningMode: String? = null
        var state: String? = null
        var waterPumpRate: String? = null
        var mopInstalled: Boolean? = null
        var cleanTime: Int? = null
        var cleanSize: Int? = null
        var vacuumMode: String? = null
        var chargingStatus: String? = null
        var vmNoNIU: String? = null
        var vmNoMCU: String? = null
        var faultCode: String? = null
        var voiceVolume: String? = null
        loop@ while (true) {
            // A return of -1 means no keys are left. An index above 15 throws
            // UnknownFieldException.
            _ith = _output.decodeElementIndex(descriptor)
            when (_ith) {
                -1 -> break@loop
                0 -> {
                    capabilitiesHash = _output.decodeNullableSerializableElement(descriptor, 0, TwinCalneTecSerializer, capabilitiesHash)
                    // The bit for index i is 1 shl i, so index 0 sets 0x1 and index 15 sets
                    // 0x8000.
                    seen = seen or 0x1
                }
                1 -> {
                    batteryStatus = _output.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), batteryStatus)
                    seen = seen or 0x2
                }
                2 -> {
                    upgradeState = _output.decodeNullableSerializableElement(descriptor, 2, String.serializer(), upgradeState)
                    seen = seen or 0x4
                }
                3 -> {
                    niuStatus = _output.decodeNullableSerializableElement(descriptor, 3, String.serializer(), niuStatus)
                    seen = seen or 0x8
                }
                4 -> {
                    cleaningMode = _output.decodeNullableSerializableElement(descriptor, 4, String.serializer(), cleaningMode)
                    seen = seen or 0x10
                }
                5 -> {
                    state = _output.decodeNullableSerializableElement(descriptor, 5, String.serializer(), state)
                    seen = seen or 0x20
                }
                6 -> {
                    waterPumpRate = _output.decodeNullableSerializableElement(descriptor, 6, String.serializer(), waterPumpRate)
                    seen = seen or 0x40
                }
                7 -> {
                    mopInstalled = _output.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), mopInstalled)
                    seen = seen or 0x80
                }
                8 -> {
                    cleanTime = _output.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), cleanTime)
                    seen = seen or 0x100
                }
                9 -> {
                    cleanSize = _output.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), cleanSize)
                    seen = seen or 0x200
                }
                10 -> {
                    vacuumMode = _output.decodeNullableSerializableElement(descriptor, 10, String.serializer(), vacuumMode)
                    seen = seen or 0x400
                }
                11 -> {
                    chargingStatus = _output.decodeNullableSerializableElement(descriptor, 11, String.serializer(), chargingStatus)
                    seen = seen or 0x800
                }
                12 -> {
                    vmNoNIU = _output.decodeNullableSerializableElement(descriptor, 12, String.serializer(), vmNoNIU)
                    seen = seen or 0x1000
                }
                13 -> {
                    vmNoMCU = _output.decodeNullableSerializableElement(descriptor, 13, String.serializer(), vmNoMCU)
                    seen = seen or 0x2000
                }
                14 -> {
                    faultCode = _output.decodeNullableSerializableElement(descriptor, 14, String.serializer(), faultCode)
                    seen = seen or 0x4000
                }
                15 -> {
                    voiceVolume = _output.decodeNullableSerializableElement(descriptor, 15, String.serializer(), voiceVolume)
                    seen = seen or 0x8000
                }
                else -> throw UnknownFieldException(_ith)
            }
        }
        _output.endStructure(descriptor)
        // Arguments go in the declared property order. capabilitiesHash and mopInstalled are
        // passed straight through because their default is null, the same as an untouched local.
        // Example: input with "batteryStatus": null sets bit 0x2, so batteryStatus becomes null.
        // With no batteryStatus key the bit stays clear and Int.MIN_VALUE is used instead.
        return WellbeingMidasReported(
            capabilitiesHash,
            if ((seen and 0x2) != 0) batteryStatus else Int.MIN_VALUE,
            if ((seen and 0x4) != 0) upgradeState else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x8) != 0) niuStatus else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x10) != 0) cleaningMode else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x20) != 0) state else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x40) != 0) waterPumpRate else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            mopInstalled,
            if ((seen and 0x100) != 0) cleanTime else Int.MIN_VALUE,
            if ((seen and 0x200) != 0) cleanSize else Int.MIN_VALUE,
            if ((seen and 0x400) != 0) vacuumMode else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x800) != 0) chargingStatus else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x1000) != 0) vmNoNIU else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x2000) != 0) vmNoMCU else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x4000) != 0) faultCode else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            if ((seen and 0x8000) != 0) voiceVolume else "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        )
    }
}
