/*
 * Keeps the arguments of one where-to-clean screen call so Compose can run that call again on
 * recomposition, reusing the stored flags rather than those it is passed.
 */
package restarts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.map.ConnectionState
import app.screens2.showWhereToCleanScreen
import cleaning.ApplianceWrapper

/** The restart block of app/screens2/RemoteScreensKt.kt's showWhereToCleanScreen: it re-invokes the screen with its arguments. */
class WhereToCleanRestart(
    private val state: ApplianceWrapper,
    private val applianceId: Int,
    private val connection: ConnectionState?,
    private val viewModel: ActionViewModel,
    private val strings: LabelResolver,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Or-ing 1 sets the lowest changed bit; changed 6 becomes 7 before updateChangedFlags
        // adjusts it.
        showWhereToCleanScreen(state, applianceId, connection, viewModel, strings, composer, updateChangedFlags(changed or 1))
    }
}
