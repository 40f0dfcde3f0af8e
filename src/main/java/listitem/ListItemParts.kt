package listitem

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** The text size of a list row's supporting text. */
enum class ListItemTextSize { SMALL, LARGE }

/** What a list row shows below its title: a [ListItemDescription] or a [ListItemBulletList]. */
sealed interface ListItemSupporting

/** A row's supporting text, in [size]. */
data class ListItemDescription(val text: String, val size: ListItemTextSize = ListItemTextSize.SMALL) : ListItemSupporting

/** One bullet of a [ListItemBulletList]: its [text] after the [icon] drawable. */
data class ListItemBullet(val text: String, @DrawableRes val icon: Int)

/** A row's supporting bullets, in [size]. */
data class ListItemBulletList(val bullets: List<ListItemBullet>, val size: ListItemTextSize = ListItemTextSize.SMALL) : ListItemSupporting

/** A small label beside a row's title. */
data class ListItemBadge(val text: String)

/** The drawable [icon] at the start of a row, in [tint], read out as [contentDescription]. */
data class ListItemLeadingIcon(val tint: Color, val contentDescription: String?, @DrawableRes val icon: Int)

/** What a list row shows at its end, before its control. */
sealed interface ListItemTrailing

/** The drawable [icon] at a row's end, in [tint] (the content colour when null). */
data class ListItemTrailingIcon(@DrawableRes val icon: Int, val tint: Color?) : ListItemTrailing

/** A switch at a row's end. */
data class ListItemSwitch(val checked: Boolean, val onCheckedChange: (Boolean) -> Unit) : ListItemTrailing

/** The control at a row's end. */
sealed interface ListItemControl

/** A checkbox at a row's end. */
data class ListItemCheckbox(val checked: Boolean, val onCheckedChange: (Boolean) -> Unit) : ListItemControl

/** A radio button at a row's end; the row's own click selects it. */
data class ListItemRadioButton(val selected: Boolean) : ListItemControl

/** The drawable [icon] as a button at a row's end. */
data class ListItemIconButton(@DrawableRes val icon: Int, val onClick: () -> Unit) : ListItemControl

/** A chevron at a row's end, leading on to more. */
data class ListItemChevron(val onClick: () -> Unit) : ListItemControl
