package app.editor

import componentvalue.OptionKey

/**
 * One shortcut slot as a row of the shortcut editor: the slot's option [key], its [name], the
 * line under it ([subtitle]), the name of the favorite the slot holds ([favoriteName], empty while
 * none), whether the row is [selected], its [icon] and [actionIcon], the slot itself ([id]),
 * whether the row can be tapped ([enabled]) and a further text the mappers leave empty ([extra]).
 */
data class ShortcutItem(
    val key: OptionKey,
    val name: String,
    val subtitle: String,
    val favoriteName: String,
    val selected: Boolean,
    val icon: String,
    val actionIcon: String,
    val id: ProgramTemplate,
    val enabled: Boolean,
    val extra: String,
)
