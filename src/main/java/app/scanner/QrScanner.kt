package app.scanner

import app.provisioning5.ActionHandler
import app.setup.ApplianceSetupScreen
import app.setup.ScanTarget
import app.setup2.ApplianceState
import app.setup2.SetupFlowReducer
import app.wellbeing.reducer.Action2

/** A QR code scanner of the setup: the scan step it shows for a [ScanTarget]. */
interface QrScanner {
    fun scanStep(target: ScanTarget): ApplianceSetupScreen
}

/**
 * The setup steps of the flows that start from a scanned code (the two-step flows, and any flow
 * before its category is known): the add-appliance flow's steps (app.setup2.SetupFlowReducer), with
 * [scanner]'s scan step.
 */
open class ScannerSetupHandler(val scanner: QrScanner) : ActionHandler {
    override fun handle(state: ApplianceState, action: Action2): ApplianceState = SetupFlowReducer.reduce(state, action)
}
