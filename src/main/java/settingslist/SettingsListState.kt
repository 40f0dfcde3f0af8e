package settingslist

/** The rows of a settings list, in the order they are shown. */
data class SettingsListState(val entries: List<Any?>)
