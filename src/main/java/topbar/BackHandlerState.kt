package topbar

/**
 * The back action of a screen: the top bar's back icon (read out as [contentDescription]) and
 * the system back both call [onClick] while [enabled].
 */
class BackHandlerState(
    val onClick: () -> Unit,
    val contentDescription: String? = null,
    val enabled: Boolean = true,
)
