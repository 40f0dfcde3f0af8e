package app.empty

import app.api.TextKey
import app.ui.components2.ButtonData

/** An empty state: its [title] and [description] keys, the image at [imageUrl] and its buttons. */
class EmptyCardState(
    val title: TextKey?,
    val description: TextKey?,
    val imageUrl: String,
    private val actions: List<ButtonData> = emptyList(),
) {
    /** The empty state's buttons, in order. */
    fun actions(): List<ButtonData> = actions
}
