/*
 * Immutable popup menu entry: title, optional image token, checked flag, click action.
 */
package popup

data class PopupMenuItem(
    val title: String,
    val imageToken: Int?,
    val isChecked: Boolean,
    val onClicked: () -> Unit,
)
