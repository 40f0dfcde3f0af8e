package topbar

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The trailing action of a screen's top bar: a button that calls [onClick], read out as
 * [contentDescription], showing [icon] (the close icon where that is null).
 */
open class ActionHandler(
    val onClick: () -> Unit,
    val contentDescription: String? = null,
) {
    /** The icon of the button; null: the close icon. */
    open val icon: ImageVector? get() = null

    /** The close action under the name the screens give it (save and close). */
    constructor(save: () -> Unit) : this(onClick = save)

    /**
     * The compiled form Java screens call: [defaults] bit 1 set means [contentDescription] takes its
     * default (none); [icon] is not used by this bar.
     */
    constructor(onClick: () -> Unit, contentDescription: String?, @Suppress("UNUSED_PARAMETER") icon: Any?, defaults: Int) :
        this(onClick, if (defaults and 2 != 0) null else contentDescription)

    /**
     * The compiled form with a leading [icon] (a drawable id, not used by this bar) that
     * app/ui10/ScreenComponents.kt builds: [defaults] bit 4 set means [contentDescription] takes
     * its default (none); [extra] is not used.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") icon: Int,
        onClick: Function0<*>,
        contentDescription: String?,
        @Suppress("UNUSED_PARAMETER") extra: Any?,
        defaults: Int,
    ) : this({ onClick(); Unit }, if (defaults and 4 != 0) null else contentDescription)
}
