package app.care

import app.api.Keys
import app.appliance.display.SettingValue
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/** A setting described for a care card: its [key], [value], name and shown value. */
data class DescribedSetting(private val key: String, private val value: String, private val name: String, private val displayValue: String) {
    fun key(): String = key

    fun value(): String = value

    fun name(): String = name

    fun displayValue(): String = displayValue
}

/** Describes settings: each named by the text of its last path part, shown by the text of its value. */
class SettingDescriber {
    fun describe(applianceId: String, settings: List<SettingValue>): List<DescribedSetting> = settings.map {
        DescribedSetting(
            it.key, it.value, ResourceStrings.resolve(Keys.keyOf(it.key.substringAfterLast('/'))), ResourceStrings.resolve(Keys.keyOf(it.value)),
        )
    }
}

/** The care cards' texts: the [formatter] of text keys and the [describer] of settings. */
class CareNotificationTexts(val formatter: LabelResolver = LabelResolver(), val describer: SettingDescriber = SettingDescriber())
