package wellbeing

import kotlinx.serialization.Serializable

/**
 * One alert in a dehumidifier's reported state. WellbeingDehumidifierAlertEntitySerializer builds
 * it empty and sets every field; a field the input lacks keeps the "not set" text (code: null).
 */
@Serializable(with = WellbeingDehumidifierAlertEntitySerializer::class)
data class WellbeingDehumidifierAlertEntity(
    var errorCode: String = NOT_SET,
    var code: String? = null,
    var severity: String = NOT_SET,
    var acknowledgeStatus: String = NOT_SET,
) {
    companion object {
        /** The text the wellbeing entities hold for a value the appliance did not report. */
        const val NOT_SET = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
    }
}
