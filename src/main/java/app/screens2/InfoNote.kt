package app.screens2

import androidx.compose.runtime.Composable
import app.ui10.InfoNote as SectionInfoNote

/** A note with its icon, shown when [visible]; [highlighted] draws it in the warning colour. */
@Composable
fun InfoNote(
    visible: Boolean,
    highlighted: Boolean = false,
    compact: Boolean = false,
    iconRes: Int,
    text: String,
) = SectionInfoNote(hidden = !visible, warning = highlighted, icon = iconRes, text = text)
