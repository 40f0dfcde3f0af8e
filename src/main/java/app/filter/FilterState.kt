package app.filter

/** A filter screen's state (SettingsContent indexes 7 and 8): the primary and the secondary content of its section. */
data class FilterState(val section: Pair<String, String>)
