package screens

import app.api.TextKey
import app.home.product.SmallProduct
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import flow.ConnectionType
import flow.PncRetrievalType
import flow.SkipTurnOnChoice

/** The list of models to choose from, under [header]. */
data class ModelScreenState(val header: TextKey, val products: List<SmallProduct>) : ApplianceSetupScreen() {
    override fun stateIdentifier(): SetupStep = SetupStep.APPLIANCE_MODEL_SELECTOR
}

/** The setup's screen before anything is chosen, or when a category has no models. */
class EmptySetupScreen : ApplianceSetupScreen() {
    override fun stateIdentifier(): SetupStep = SetupStep.S0_NONE

    companion object {
        val DEFAULT = EmptySetupScreen()
    }
}

/** A connection type option of the Musketeer flow: its [type], whether [selected], its [text]. */
data class ConnectionTypeOption(val type: ConnectionType, val selected: Boolean, val text: String)

/** A way-to-get-the-PNC option of the Musketeer flow. */
data class PncRetrievalOption(val type: PncRetrievalType, val selected: Boolean, val text: String)

/** The Musketeer flow's skip-the-turn-on-instruction option. */
data class SkipTurnOnOption(val choice: SkipTurnOnChoice, val selected: Boolean)

/** The Musketeer flow's options as it starts: every option unselected, the instruction shown. */
object MusketeerDefaults {
    val connectionTypes: List<app.setup.InformationFieldItem> = ConnectionType.entries.map { app.setup.InformationFieldItem(it.name) }
    val pncRetrievalTypes: List<app.setup.InformationFieldItem> = PncRetrievalType.entries.map { app.setup.InformationFieldItem(it.name) }
    val skipTurnOn: app.setup.Instruction = app.setup.Instruction.SHOW
}
