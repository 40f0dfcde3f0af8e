package app.hood.ui

import androidx.annotation.DrawableRes

/**
 * One row of a selectable list: [id] identifies it when the row reports a tap, [text] (or
 * [title]) is its label and [description] what accessibility reads; [selected], [enabled] and
 * [loading] are its state, and [leading] and [trailing] the drawables beside the label.
 */
data class ListItem(
    val id: String = "",
    val text: String = "",
    val selected: Boolean = false,
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val description: String? = null,
    val title: String = text,
    @DrawableRes val leading: Int? = null,
    @DrawableRes val trailing: Int? = null,
)
