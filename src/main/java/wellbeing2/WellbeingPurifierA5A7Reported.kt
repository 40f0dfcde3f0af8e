package wellbeing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Absent values keep sentinel defaults: MIN_VALUE for numbers, a fixed placeholder id for strings.
@Serializable
data class WellbeingPurifierA5A7Reported(
    @property:SerialName(value = "capabilitiesHash") val capabilitiesHash: String? = null,

    @property:SerialName(value = "frmVerNIU") var frmVerNIU: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "workMode") val workMode: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "fanSpeed") var fanSpeed: Int = Int.MIN_VALUE,

    @property:SerialName(value = "uiLight") var uiLight: Boolean? = null,

    @property:SerialName(value = "safetyLock") var safetyLock: Boolean? = null,

    @property:SerialName(value = "ionizer") var ionizer: Boolean? = null,

    @property:SerialName(value = "signalStrength") val signalStrength: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "tvoc") var tvoc: Float = Float.MIN_VALUE,

    @property:SerialName(value = "temperature") var temperature: Float = Float.MIN_VALUE,

    @property:SerialName(value = "humidity") var humidity: Float = Float.MIN_VALUE,

    @property:SerialName(value = "pm1") var pm1: Float = Float.MIN_VALUE,

    @property:SerialName(value = "pm25") var pm25: Float = Float.MIN_VALUE,

    @property:SerialName(value = "pm10") var pm10: Float = Float.MIN_VALUE,

    @property:SerialName(value = "particleFilterLife") var particleFilterLife: Int = Int.MIN_VALUE,

    @property:SerialName(value = "particleFilterType") var particleFilterType: Int = Int.MIN_VALUE,

    @property:SerialName(value = "vocFilterLife") var vocFilterLife: Int = Int.MIN_VALUE,

    @property:SerialName(value = "vocFilterType") var vocFilterType: Int = Int.MIN_VALUE,

    @property:SerialName(value = "vmNoMCU") var vmNoMCU: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "vmNoNIU") val vmNoNIU: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errNfcTagNotPresParticle") var errNfcTagNotPresParticle: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errNfcTagPresNotValidParticle") var errNfcTagPresNotValidParticle: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errNfcTransceiverParticle") var errNfcTransceiverParticle: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errNfcTagNotPresVoc") var errNfcTagNotPresVoc: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errNfcTagPresNotValidVoc") var errNfcTagPresNotValidVoc: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errNfcTransceiverVoc") var errNfcTransceiverVoc: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errImpellerStuck") var errImpellerStuck: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errGasNotResp") var errGasNotResp: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errPmNotResp") var errPmNotResp: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errTempRhNotResp") var errTempRhNotResp: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "errCommSensorUIBrd") var errCommSensorUIBrd: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @property:SerialName(value = "eCO2") var eCO2: Float = Float.MIN_VALUE,

    val capabilities: WellbeingPurifierCapabilitiesEntity? = null,

    )
