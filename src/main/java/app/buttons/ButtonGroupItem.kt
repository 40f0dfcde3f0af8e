/*
 * Describes one button of a group; every field except image has a default.
 */
package app.buttons

data class ButtonGroupItem(
    val title: String = "",
    val image: Int?,
    val imageDescription: String? = null,
    val isEnabled : Boolean = true,
    val testTag : String = ""
)
