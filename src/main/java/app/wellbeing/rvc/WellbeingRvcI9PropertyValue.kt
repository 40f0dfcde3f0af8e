package app.wellbeing.rvc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The state a Pure i9 robot vacuum reports (its "reported" properties). The constructor defaults
 * must match the fallback values of WellbeingRvcI9ReportedSerializer and the values its encoder
 * compares against: Int.MIN_VALUE and the unset marker text stand for "not reported".
 */
@Serializable(with = WellbeingRvcI9ReportedSerializer::class)
data class WellbeingRvcI9PropertyValue(
    val calneTec: String? = null,
    val availableLanguages: List<String>? = null,
    val capabilities: WellbeingRvcI9CapabilitiesEntity? = null,
    val batteryStatus: Int? = Int.MIN_VALUE,
    val robotStatus: Int? = Int.MIN_VALUE,
    val firmwareVersion: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val language: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val mute: Boolean? = null,
    val powerMode: Int? = Int.MIN_VALUE,
    val ecoMode: Boolean? = null,
    val dustbinStatus: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val messageList: WellbeingRvcI9ErrorMessages? = null,
) {
    companion object {
        /** The element serializers the generated serializer looks up by index (1: availableLanguages). */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(String.serializer()),
        )
    }
}
