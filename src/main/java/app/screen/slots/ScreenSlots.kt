package app.screen.slots

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The common contents of a screen's slots. */
object ScreenSlots {
    /** A top bar without action icons. */
    val noActions: @Composable RowScope.() -> Unit = {}
}
