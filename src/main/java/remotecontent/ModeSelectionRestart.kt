/*
 * Keeps the arguments of one showModeSelectionDialog call so Compose can run it again: as a
 * (Composer, Int) restart block, each invoke repeats that call with the stored values and the
 * composer passed in.
 */
package remotecontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.actions2.ActionViewModel
import app.appliance.model.ApplianceType
import app.map.ConnectionState
import app.screens2.showModeSelectionDialog

/** The restart block of app/screens2/RemoteScreensKt.kt's showModeSelectionDialog: it re-invokes the dialog with its arguments. */
class ModeSelectionRestart(
    private val cycleState: List<*>,
    private val viewModel: String,
    private val provider: ApplianceType,
    private val selection: Int,
    private val token: ConnectionState,
    private val darkMode: ActionViewModel,
    private val lockState: Boolean,
    private val callback: Boolean,
    private val appearance: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // The passed force value is never read; the saved flags in appearance get their lowest bit
        // set, then go through updateChangedFlags.
        showModeSelectionDialog(cycleState as List<Nothing>, viewModel, provider, selection, token, darkMode, lockState, callback, composer, updateChangedFlags(appearance or 1))
    }
}
