package Gu

import androidx.compose.ui.graphics.Color

/** A menu item's icon: the drawable [drawable] tinted with [tint]. */
data class MenuItemIcon(val drawable: Int, val tint: Color)

/** A menu item's icon drawn by a composable lambda ([content]); [description] for accessibility. */
data class h_2(val description: String?, val content: Any)
