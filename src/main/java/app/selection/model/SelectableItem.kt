package app.selection.model

import androidx.annotation.DrawableRes

/** One choice of a row of selectable items: told apart by [key], shown as [icon] over [label]. */
data class SelectableItem(
    val key: String,
    val label: String,
    @param:DrawableRes val icon: Int? = null,
)
