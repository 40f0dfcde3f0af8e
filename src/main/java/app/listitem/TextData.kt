package app.listitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.screens2.ListItemData

/**
 * Data class for custom text styling
 * @param text Text to display
 * @param color Text color
 * @param style Text style
 */
data class TextData(
    val text: String = "some text",
    val color: Color? = null,
    val style: TextStyle? = null
) : ListItemData()
