package screens

/** The screens that tracked events name; an entry's name is the screen name sent (CYCLE.md ruling 2). */
@Suppress("EnumEntryName")
enum class Screens {
    expandedView,
}
