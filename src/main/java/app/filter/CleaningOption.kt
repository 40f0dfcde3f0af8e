package app.filter

import app.api.TextKey

/**
 * One choice of an option picker sheet: the value it stands for ([option], an enum constant of the
 * setting, which orders the list), its [title] and [icon], whether it can be chosen now
 * ([enabled]) and whether the row takes a selection mark ([selectable]).
 */
data class CleaningOption(
    @JvmField val option: Any?,
    val title: TextKey?,
    val icon: String?,
    val enabled: Boolean,
    val selectable: Boolean,
)
