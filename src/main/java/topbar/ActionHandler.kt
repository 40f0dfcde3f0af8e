package topbar

/**
 * The trailing action of a screen's top bar: a close button that calls [onClick], read out as
 * [contentDescription].
 */
open class ActionHandler(
    val onClick: () -> Unit,
    val contentDescription: String? = null,
) {
    /** The close action under the name the screens give it (save and close). */
    constructor(save: () -> Unit) : this(onClick = save)
}
