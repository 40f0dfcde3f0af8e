package app.listitem

import androidx.compose.ui.text.TextStyle

/** The title line of a list item, in [style] or the list item's own title style when null. */
data class ItemTitle @JvmOverloads constructor(val text: String, val style: TextStyle? = null)
