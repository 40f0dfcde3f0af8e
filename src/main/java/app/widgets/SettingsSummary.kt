package app.widgets

/** One line summing up a favorite's settings: their labels, comma separated. */
object SettingsSummary {
    fun join(labels: List<String>): String = labels.joinToString(", ")
}
