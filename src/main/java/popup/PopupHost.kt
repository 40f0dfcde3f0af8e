// Stands in for Compose's popup layout, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package popup

import androidx.compose.runtime.DisposableEffectResult

/** Places a popup where its position provider says. */
typealias PositionProvider = androidx.compose.ui.window.PopupPositionProvider

/** A popup window: its position provider, applied on [updatePosition]. */
class PopupHost {
    var positionProvider: PositionProvider? = null
        private set
    var positionUpdates: Int = 0
        private set

    fun setPositionProvider(provider: PositionProvider) {
        positionProvider = provider
    }

    fun updatePosition() {
        positionUpdates++
    }
}

/** What the popup's position effect leaves to do when it ends: nothing. */
class PopupDisposal : DisposableEffectResult {
    override fun dispose() = Unit
}
