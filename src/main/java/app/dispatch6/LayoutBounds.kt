package app.dispatch6

import androidx.compose.ui.geometry.Rect

/** Where an element was last laid out, in window coordinates (written as its layout is placed). */
class LayoutBounds {
    var bounds: Rect = Rect.Zero
}
