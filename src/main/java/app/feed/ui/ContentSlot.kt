package app.feed.ui

import androidx.compose.runtime.Composable

/** Content put in a slot of a list row (its leading or trailing end): an icon, an image or a selection mark. */
abstract class ContentSlot {
    @Composable
    abstract fun Content()
}
