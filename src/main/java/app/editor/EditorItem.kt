package app.editor

/**
 * One entry of the shortcut editor's list: its [primaryText] (the program in the slot, empty for an
 * empty slot), the [alternateText] shown instead when there is one, the [secondaryText] (the slot's
 * own name) and the icons of the slot while filled ([activeIcon]) and empty ([inactiveIcon]).
 */
data class EditorItem(
    val primaryText: String = "",
    val secondaryText: String = "",
    val alternateText: String = "",
    val activeIcon: String = "",
    val inactiveIcon: String = "",
) {
    /** Whether the entry has an alternate text to show. */
    fun hasAlternate(): Boolean = alternateText.isNotEmpty()
}
