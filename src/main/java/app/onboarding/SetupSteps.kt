package app.onboarding

import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The steps of an appliance setup that app/enrollment/ApplianceEnrollment.kt runs before it refreshes
 * the appliances.
 */
object SetupSteps {
    /**
     * The terms step of the setup of [applianceId], run with the setup [state] before the appliances are
     * refreshed. No file of the tree says what this step emits or records, so it emits nothing and the
     * refresh goes on at once.
     */
    suspend fun handleTerms(collector: FlowCollector<Any>, state: SetupState, applianceId: String) {
    }
}
