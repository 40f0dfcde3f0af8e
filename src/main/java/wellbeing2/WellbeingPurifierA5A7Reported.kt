package wellbeing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Absent values keep sentinel defaults: MIN_VALUE for numbers, a fixed placeholder id for strings.
@Serializable(with = WellbeingPurifierA5A7ReportedSerializer::class)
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

    @property:SerialName(value = "vmNoNIU") var vmNoNIU: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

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

    ) {
    /**
     * The form the hand-written serializer builds it in: bit i of the seen masks is set when
     * element i was in the input; an element that was not takes this class's default.
     */
    constructor(
        seen0: Int,
        seen1: Int,
        capabilitiesHash: String?,
        frmVerNIU: String?,
        workMode: String?,
        fanSpeed: Int,
        uiLight: Boolean?,
        safetyLock: Boolean?,
        ionizer: Boolean?,
        signalStrength: String?,
        tvoc: Float,
        temperature: Float,
        humidity: Float,
        pm1: Float,
        pm25: Float,
        pm10: Float,
        particleFilterLife: Int,
        particleFilterType: Int,
        vocFilterLife: Int,
        vocFilterType: Int,
        vmNoMCU: String?,
        vmNoNIU: String?,
        errNfcTagNotPresParticle: String?,
        errNfcTagPresNotValidParticle: String?,
        errNfcTransceiverParticle: String?,
        errNfcTagNotPresVoc: String?,
        errNfcTagPresNotValidVoc: String?,
        errNfcTransceiverVoc: String?,
        errImpellerStuck: String?,
        errGasNotResp: String?,
        errPmNotResp: String?,
        errTempRhNotResp: String?,
        errCommSensorUIBrd: String?,
        eCO2: Float,
        capabilities: WellbeingPurifierCapabilitiesEntity?,
    ) : this(
        capabilitiesHash = capabilitiesHash,
        frmVerNIU = frmVerNIU ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        workMode = workMode ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        fanSpeed = if (seen0 and (1 shl 3) != 0) fanSpeed else Int.MIN_VALUE,
        uiLight = uiLight,
        safetyLock = safetyLock,
        ionizer = ionizer,
        signalStrength = signalStrength ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        tvoc = if (seen0 and (1 shl 8) != 0) tvoc else Float.MIN_VALUE,
        temperature = if (seen0 and (1 shl 9) != 0) temperature else Float.MIN_VALUE,
        humidity = if (seen0 and (1 shl 10) != 0) humidity else Float.MIN_VALUE,
        pm1 = if (seen0 and (1 shl 11) != 0) pm1 else Float.MIN_VALUE,
        pm25 = if (seen0 and (1 shl 12) != 0) pm25 else Float.MIN_VALUE,
        pm10 = if (seen0 and (1 shl 13) != 0) pm10 else Float.MIN_VALUE,
        particleFilterLife = if (seen0 and (1 shl 14) != 0) particleFilterLife else Int.MIN_VALUE,
        particleFilterType = if (seen0 and (1 shl 15) != 0) particleFilterType else Int.MIN_VALUE,
        vocFilterLife = if (seen0 and (1 shl 16) != 0) vocFilterLife else Int.MIN_VALUE,
        vocFilterType = if (seen0 and (1 shl 17) != 0) vocFilterType else Int.MIN_VALUE,
        vmNoMCU = vmNoMCU ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        vmNoNIU = vmNoNIU ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errNfcTagNotPresParticle = errNfcTagNotPresParticle ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errNfcTagPresNotValidParticle = errNfcTagPresNotValidParticle ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errNfcTransceiverParticle = errNfcTransceiverParticle ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errNfcTagNotPresVoc = errNfcTagNotPresVoc ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errNfcTagPresNotValidVoc = errNfcTagPresNotValidVoc ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errNfcTransceiverVoc = errNfcTransceiverVoc ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errImpellerStuck = errImpellerStuck ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errGasNotResp = errGasNotResp ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errPmNotResp = errPmNotResp ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errTempRhNotResp = errTempRhNotResp ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        errCommSensorUIBrd = errCommSensorUIBrd ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
        eCO2 = if (seen0 and (1 shl 31) != 0) eCO2 else Float.MIN_VALUE,
        capabilities = capabilities,
    )
}
