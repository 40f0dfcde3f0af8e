package app.listitem

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * A control at the start or end of a list item. The selectable ones (checkbox, switch, radio,
 * button) carry whether they are selected and what a click does; the item's accessibility action
 * runs [onClick] of an unselected one. Not sealed: app.listitems.ListItemData, a radio button
 * whose click the list item itself handles, lives in another package.
 */
interface ListItemControl

/** A checkbox, checked when [selected]. */
data class CheckboxControl(val selected: Boolean, val onClick: () -> Unit) : ListItemControl

/** A switch, on when [selected]. */
data class SwitchControl(val selected: Boolean, val onClick: () -> Unit) : ListItemControl

/** A radio button, chosen when [selected]. */
data class RadioControl(val selected: Boolean, val onClick: () -> Unit) : ListItemControl

/** A button, in its selected state when [selected]. */
data class ButtonControl(val selected: Boolean, val onClick: () -> Unit) : ListItemControl

/** A link; without an [onClick] it does nothing. It is the tile end icon that runs a tile's action (tiles.ItemIcon). */
data class LinkControl(val onClick: (() -> Unit)? = null) : ListItemControl, tiles.ItemIcon

/** An icon: the drawable [iconRes], in [tint] (null: the content colour). */
data class IconControl(@DrawableRes val iconRes: Int, val tint: Color? = null) : ListItemControl

/** Content of its own in place of a control: [content], a composable lambda object of no parameter. */
data class SlotControl(val label: String?, val content: Any?) : ListItemControl

/**
 * A switch at the end of a list item, on when [checked], changeable while [enabled], labelled
 * [label] for tests; a change calls [onCheckedChange] with the new state. The contact preference
 * rows build it.
 */
data class ScaffoldParams(
    val checked: Boolean,
    val enabled: Boolean = true,
    val label: String = "ListItemDataForRightPart toggle data",
    val onCheckedChange: (Boolean) -> Unit,
) : ListItemControl {
    /**
     * The form the compiled callers use: bit 1 of [defaults] set means [enabled] takes its default
     * (true), bit 2 (or a null label) that the label does.
     */
    constructor(checked: Boolean, enabled: Boolean, label: String?, onCheckedChange: (Boolean) -> Unit, defaults: Int) :
        this(checked, if (defaults and 2 != 0) true else enabled, if (defaults and 4 != 0 || label == null) "ListItemDataForRightPart toggle data" else label, onCheckedChange)
}
