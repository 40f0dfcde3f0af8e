package app.ui.core

/** A settings row: its title and, when it has one, the title of its secondary option. */
data class SettingEntry(private val titleText: String, private val secondaryTitleText: String? = null) {
    fun title(): String = titleText

    fun hasSecondaryOption(): Boolean = secondaryTitleText != null

    fun secondaryTitle(): String = secondaryTitleText.orEmpty()
}
