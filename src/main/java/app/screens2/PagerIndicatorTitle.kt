package app.screens2

import androidx.compose.runtime.Composable

/** The title over a remote control's options: a section title reading [title]. */
@Composable
fun PagerIndicator(title: String) {
    SectionTitle(text = title)
}
