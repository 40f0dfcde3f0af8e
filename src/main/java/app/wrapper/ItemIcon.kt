package app.wrapper

import androidx.annotation.DrawableRes
import app.listitem.ListItemControl

/**
 * The mark at the end of a sheet's row (app.cooking.ui.SheetItemsContent): the drawable [icon]
 * (null: the check mark), drawn only while the row is [selected]. The row itself handles the click.
 */
data class ItemIcon(@DrawableRes val icon: Int?, val selected: Boolean) : ListItemControl
