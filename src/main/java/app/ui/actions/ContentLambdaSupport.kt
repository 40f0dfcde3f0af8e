package app.ui.actions

import popup.PopupMenuItem
import theme.AppTheme
import theme.ShadowToken
import theme.ThemeShadows
import tokens.AppSpacing

/** The menu item's tap. */
val PopupMenuItem.onClick: () -> Unit get() = onClicked

/** The menu item's leading icon: its image token (a drawable), null for none. */
val PopupMenuItem.leading: Int? get() = imageToken

/** The menu item's trailing mark: whether it is checked. */
val PopupMenuItem.trailing: Boolean get() = isChecked

/** The gap between an entry's icon and its text, in dp. */
fun AppSpacing.iconGap(): Float = iconTextSpacing().value

/** The start padding of a divider between entries, in dp. */
fun AppSpacing.dividerStartPadding(): Float = iconTextSpacing().value

/** The shadow under a raised surface (the theme's card shadow). */
val AppTheme.shadow: ShadowToken get() = ThemeShadows().card()
