package app.scan

import app.scanner.QrScanner
import app.setup.ApplianceSetupScreen
import app.setup.ScanTarget
import app.setup2.SetupFlowSteps

/** The setup's camera scanner: the code scanner step (app.scan.pnc.ProductSetupContentProvider's). */
open class DefaultQrScanner : QrScanner {
    override fun scanStep(target: ScanTarget): ApplianceSetupScreen = SetupFlowSteps.scanStep()
}
