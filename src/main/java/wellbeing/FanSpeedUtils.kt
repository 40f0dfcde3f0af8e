/*
 * Parses fan speed text into ApplianceMode2 and picks its label. Parsing drops double quotes,
 * uppercases, matches getApiKey or getLooseKey, and falls back to NotSet.
 */
package wellbeing

import app.api.TextKey

internal object FanSpeedUtils {

    fun fromQuotedName(name: String?): ApplianceMode2 =
        ApplianceMode2.values().firstOrNull {
            it.getApiKey() == name?.replace("\"", "")?.uppercase()
        } ?: ApplianceMode2.NotSet

    fun fromLooseName(name: String?): ApplianceMode2 =
        ApplianceMode2.values().find {
            it.getLooseKey() == name?.replace("\"", "")?.uppercase()
        } ?: ApplianceMode2.NotSet

    fun resolveFanSpeed(
        fanspeed: ApplianceMode2,
        autosmartModeEnabled: Boolean,
        operativeMode: AirMode,
    ): TextKey = when {
        // Only autosmart on, Smart mode and no fan speed set, all together, show the Auto label
        // instead of NotSet's.
        autosmartModeEnabled &&
                operativeMode == AirMode.Smart &&
                fanspeed == ApplianceMode2.NotSet -> ApplianceMode2.Auto.getLabel()

        else -> fanspeed.getLabel()
    }
}
