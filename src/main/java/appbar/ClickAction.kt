package appbar

/**
 * An icon action of a top bar: the drawable [iconRes], tapped to run [onClick], marked with
 * [testTag] for tests and read out as [contentDescription]; [flags] is the caller's form flag.
 */
class ClickAction(
    val iconRes: Int,
    val onClick: () -> Unit,
    val testTag: String? = null,
    val contentDescription: String? = null,
    val flags: Int = 0,
)
