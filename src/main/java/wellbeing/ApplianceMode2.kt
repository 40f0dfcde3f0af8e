package wellbeing

import app.api.Keys
import app.api.TextKey

/**
 * Fan speed setting of a dehumidifier. [apiKey] is the wire string the appliance reports and is
 * sent back in commands (toString gives it, "" for [NotSet]); [looseKey] is the form older
 * firmware reports. [FanSpeedUtils] parses both.
 */
enum class ApplianceMode2(
    private val apiKey: String?,
    private val looseKey: String?,
    private val label: TextKey,
) {
    Low("LOW", "MIN", Keys.keyOf("FanSpeed_Low")),
    High("HIGH", "MAX", Keys.keyOf("FanSpeed_High")),
    Auto("AUTO", "AUTOMATIC", Keys.keyOf("Mode_Auto")),
    NotSet(null, null, Keys.keyOf("General_Dash"));

    fun getApiKey(): String? = apiKey

    fun getLooseKey(): String? = looseKey

    /** Key of the text that names this speed on screen. */
    fun getLabel(): TextKey = label

    /** The title of this speed as a choice (its label). */
    val titleKey: TextKey get() = label

    /** The description of this speed as a choice: speeds have none. */
    val descriptionKey: TextKey? get() = null

    override fun toString(): String = apiKey ?: ""

    companion object {
        /** The speed whose wire string is [name] (quotes dropped, any case); NotSet when none. */
        fun fromQuotedName(name: String?): ApplianceMode2 = FanSpeedUtils.fromQuotedName(name)
    }
}
