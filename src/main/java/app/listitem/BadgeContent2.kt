package app.listitem

import androidx.compose.ui.graphics.Color

/**
 * A coloured badge at the start or end of a list item (app.cooking.ui.SheetItemsContent's rows):
 * a dot in [color], with its [label] beside it where one is given. The icon badge of the same
 * name is [BadgeContent].
 */
data class BadgeContent2(val color: Color, val label: String?) : ListItemControl
