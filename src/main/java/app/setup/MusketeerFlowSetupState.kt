/*
 * Carries the header, connection-type, product-code and turn-on instruction texts as resolved
 * strings, plus their dynamic item lists, for one setup screen; only the button uses a text key.
 */
package app.setup

import app.api.TextKey

data class MusketeerFlowSetupState(
    val headerText: String,
    val connectionTypesText: String,
    val dynamicConnectionTypes: List<InformationFieldItem>,
    val getPncText: String,
    val dynamicPncTypes: List<InformationFieldItem>,
    val turnOnInstructionText: String,
    val showInstruction: Instruction,
    val buttonTextKey: TextKey,
) : ApplianceSetupScreen() {
    val screenType = SetupStep.MUSKETEER_FLOW_SETTINGS
    override fun stateIdentifier() = screenType
}
