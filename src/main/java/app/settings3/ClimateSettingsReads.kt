package app.settings3

import wellbeing.ApplianceMode2
import wellbeing.OnOffState

/** The wire string of this humidity (fan speed) setting, as [ClimateSettings] stores it; null for NotSet. */
internal val ApplianceMode2.stringValue: String? get() = getApiKey()

/** The text form of this switch state, as [ClimateSettings] stores it (read back by OnOffState.fromLabel); null for NotSet. */
internal fun OnOffState.value(): String? = OnOffState.stringValueOf(this)
