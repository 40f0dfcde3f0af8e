package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer

/** The window insets a screen lays itself out around. */
class WindowInsetsSet(val statusBars: WindowInsets)

/** The window insets of the composition. */
object Insets {
    /** The insets of the window that [composer] composes into. */
    @JvmStatic
    fun current(composer: Composer): WindowInsetsSet = WindowInsetsSet(InsetsBridge.statusBars(composer))
}

/** Holds the insets of the app's windows (kept by the window insets of the compose runtime itself). */
object InsetsHolder {
    /** The insets kept per window; the compose runtime keeps them, so none are held here. */
    @JvmField
    val holders: Map<Any, WindowInsetsSet> = emptyMap()

    /** The same as [holders], under the name other screens read it by. */
    @JvmField
    val viewMap: Map<Any, WindowInsetsSet> = holders
}

/** Modifiers over window insets. */
object InsetsModifiers {
    /** The insets already taken by the screen's parents: none. */
    @JvmField
    val consumed: WindowInsets = WindowInsets(0, 0, 0, 0)
}
