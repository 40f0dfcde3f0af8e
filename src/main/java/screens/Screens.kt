package screens

/** The screens that tracked events name; an entry's name is the screen name sent. */
@Suppress("EnumEntryName")
enum class Screens {
    expandedView,
}
