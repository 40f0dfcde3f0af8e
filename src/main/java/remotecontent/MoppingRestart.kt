/*
 * Keeps the arguments of one showMoppingDialog call as a (Composer, Int) restart block; each
 * invoke repeats that call with the same stored values and the composer it is given.
 */
package remotecontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.map.ConnectionState
import app.screens2.showMoppingDialog
import cleaning.ApplianceWrapper

/** The restart block of app/screens2/RemoteScreensKt.kt's showMoppingDialog: it re-invokes the dialog with its arguments. */
class MoppingRestart(
    private val item: ApplianceWrapper,
    private val pattern: Int,
    private val context: ConnectionState,
    private val delegate: ActionViewModel,
    private val drawableId: Boolean,
    private val groupId: Boolean,
    private val category: Boolean,
    private val owner: LabelResolver,
    private val coordinator: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; the saved flags in coordinator get their lowest bit set
        // before updateChangedFlags.
        showMoppingDialog(item, pattern, context, delegate, drawableId, groupId, category, owner, composer, updateChangedFlags(coordinator or 1))
    }
}
