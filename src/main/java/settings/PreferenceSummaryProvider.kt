package settings

import androidx.preference.Preference

/** AndroidX's summary provider of a preference, for any kind of preference. */
typealias PreferenceSummaryProvider = Preference.SummaryProvider<Preference>
