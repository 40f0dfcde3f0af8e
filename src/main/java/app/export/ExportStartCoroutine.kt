/*
 * Routes a country action to its handler: an Instruction starts the region sync and an
 * UpdateCountry runs the export flow, with the shared flow as its side channel. A SetCountry
 * copies the user's email into the feature settings, then passes the analytics flag on to the
 * export repository. Any other action does nothing.
 */
package app.export

import app.actions3.CountryAction
import app.account2.Instruction
import app.actions3.SetCountry
import app.actions3.UpdateCountry
import app.care.debugmenu.AppState
import app.connectivity2.FeatureFlag
import app.countrychange.user
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ExportStartCoroutine(
    private val action: CountryAction,
    private val workflow: ExportWorkflow,
    private val appState: AppState,
    private val dispatcher: MutableSharedFlow<Any>,
) {
    suspend fun run(collector: FlowCollector<Any?>) {
        when (action) {
            is Instruction -> workflow.runRegionSync(collector, appState)
            is UpdateCountry -> workflow.runExportFlow(collector, appState, action, dispatcher)
            is SetCountry -> {
                val current = appState.coreState.user.email
                val settings = workflow.settings
                // A null email leaves the stored email as it is, but the flag is still read and
                // applied.
                if (current != null) {
                    settings.updateEmail(current)
                }
                val enabled = settings.getBooleanFeature(FeatureFlag.FLAG_CA_FIREBASE_ANALYTICS_ENABLED)
                workflow.exportRepo.setFirebaseEnabled(enabled)
            }
        }
    }
}
