package app.internal

/** Which text of a cycle phase is meant: its title or its description. */
@Suppress("EnumEntryName")
enum class TitleKind {
    title,
    description,
}
