package topbar

/**
 * The back action of a screen: the top bar's back icon (read out as [contentDescription]) and
 * the system back both call [onClick] while [enabled].
 */
class BackHandlerState(
    val onClick: () -> Unit,
    val contentDescription: String? = null,
    val enabled: Boolean = true,
) {
    /** The back handler's group key, where the compiled-form builder gives one. */
    var id: Int = 0
        private set

    constructor(id: Int, onClick: () -> Unit, contentDescription: String? = null) : this(onClick, contentDescription) {
        this.id = id
    }

    /** The back action under the name the screens give it. */
    constructor(navigateBack: () -> Unit) : this(onClick = navigateBack)
}
