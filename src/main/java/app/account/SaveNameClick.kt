package app.account

import analytics.EventTracker
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import naming.ApplianceNamer
import rename.RenameHandler

/**
 * The rename screen's save: a name that breaks the naming rule shows the rule's message in
 * [nameError]; otherwise the appliance [applianceId] is renamed while [saving] shows, and the
 * screen closes once the rename is done (a failed rename leaves the screen open).
 */
class SaveNameClick(
    private val tracker: EventTracker,
    private val applianceId: String,
    private val name: MutableState<*>,
    private val nameError: MutableState<*>,
    private val namer: ApplianceNamer,
    private val saving: MutableState<*>,
    private val renameHandler: RenameHandler,
    private val label: LabelResolver,
    private val navController: NavController,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val value = (name.value as String).trim()
        val failed = namer.validate(value)
        (nameError as MutableState<Any?>).value = failed?.text?.let { label.getString(it) }
        if (failed != null) return
        (saving as MutableState<Any?>).value = true
        renameHandler.rename(applianceId, value) { renamed ->
            saving.value = false
            if (renamed) navController.popBackStack()
        }
    }
}
