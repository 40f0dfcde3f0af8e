package app.screens2

import androidx.compose.runtime.Composable

/** A note with its icon, shown when [visible]; [highlighted] draws it in the warning colour. */
@Composable
fun InfoNote(
    visible: Boolean,
    highlighted: Boolean = false,
    compact: Boolean = false,
    iconRes: Int,
    text: String,
) = app.ui10.InfoNote(hidden = !visible, warning = highlighted, icon = iconRes, text = text)
