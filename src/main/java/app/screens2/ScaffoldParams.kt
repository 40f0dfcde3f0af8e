package app.screens2

/**
 * What a switch tile offers: whether it is switched on ([enabled]), whether its switch sits in an
 * actions block of its own under the title ([useActionsBlock]) or beside it, a close action
 * (null for none) and what a flip of the switch does ([onActionsOpenChanged], with the new value).
 */
data class ScaffoldParams(
    val enabled: Boolean,
    val useActionsBlock: Boolean,
    val onCloseClick: (() -> Unit)?,
    val onActionsOpenChanged: (Boolean) -> Unit,
)
