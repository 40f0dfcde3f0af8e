package app.filter

import app.api.TextKey

/**
 * One row of an option sheet in the shape the cooking sheet lists (app.cooking.ui.SheetItemsContent):
 * the [value] it stands for, its title ([titleRes], or [target] where a plain
 * text is given), the [subtitleRes] shown under the selected row, whether it is [disabled], and the
 * colour of its badge ([badgeColor], "#RRGGBB"; null: no badge).
 */
data class CleaningOption4(
    val value: Any?,
    val titleRes: TextKey?,
    val subtitleRes: TextKey? = null,
    val target: String? = null,
    val disabled: Boolean = false,
    val badgeColor: String? = null,
)
