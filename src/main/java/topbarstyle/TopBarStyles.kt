package topbarstyle

/** How a screen's top bar is drawn: [large] titles below the bar, else in it. */
sealed interface TopBarStyle {
    val large: Boolean
}

/** The top bar of a plain screen: the title in the bar. */
object DefaultTopBarStyle : TopBarStyle {
    override val large: Boolean = false
}

/** The top bar of a list screen: a large title above the list. */
object ListTopBarStyle : TopBarStyle {
    override val large: Boolean = true
}
