package Gu

import app.listitem.ListItemControl

/**
 * A switch at the end of a setting row, as the food sensor's target temperature row builds it: on
 * when [checked]; held (it cannot be flipped) while [inProgress]; [label] names it for tests (null
 * for the default); a flip runs [onCheckedChange] with the new state.
 */
data class ScaffoldParams(
    val checked: Boolean,
    val inProgress: Boolean,
    val label: String?,
    val onCheckedChange: (Boolean) -> Unit,
) : ListItemControl {
    /** The compiled callers' form, with the defaults mask (bit 4: no label). */
    constructor(checked: Boolean, inProgress: Boolean, label: String?, onCheckedChange: (Boolean) -> Unit, defaults: Int) :
        this(checked, inProgress, if (defaults and 4 != 0) null else label, onCheckedChange)
}
