package layout

import adapters.ComposeBridge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer

/** The window insets of the composition, as read by compiled-form callers that hold a Composer. */
object WindowInsetsAccess {
    /** The system bars' insets of the window that [composer] composes into. */
    @JvmStatic
    fun current(composer: Composer): CurrentWindowInsets = CurrentWindowInsets(ComposeBridge.systemBars(composer, 0))
}

/** The insets a screen lays itself out around. */
class CurrentWindowInsets(val windowInsets: WindowInsets)
