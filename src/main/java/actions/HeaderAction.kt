package actions

/** The action at the end of a section header: its icon, what it is read as, and what a tap does. */
data class HeaderAction(
    val icon: Int? = null,
    val contentDescription: String? = null,
    val onClick: () -> Unit = {},
)
