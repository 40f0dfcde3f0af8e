package app.listitem

import androidx.compose.ui.text.TextStyle

/** One line of a list item's description, with its own style where given. */
data class DescriptionPart(val text: String, val style: TextStyle? = null)
