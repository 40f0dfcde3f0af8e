package wiring

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens2.debugPanel
import app.ui7.ViewContainerPageState

/**
 * The restart block of app/screens2/ScreenContent.kt's debugPanel (kind 13): it re-invokes the panel
 * with the state, direction and callbacks it captured and the original changed flags.
 */
class PanelRestartLambda(
    private val state: ViewContainerPageState,
    private val isRtl: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onToggle: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            13 -> debugPanel(state, isRtl, onSelect, onToggle, composer, updateChangedFlags(changed or 1))
        }
    }
}
