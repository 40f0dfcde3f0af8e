package tabs

/** A tab of a tab bar, known by its [id]. */
interface TabItem {
    val id: String
}
