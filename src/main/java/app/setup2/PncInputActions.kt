package app.setup2

import app.appliance.model2.ScanSource
import app.scan.pnc.QrErrorCode
import app.wellbeing.reducer.Action2

/*
 * The actions of the product number (PNC) input of the scan step (app.scan.pnc.ScanInputProcessor).
 */

/** A product number [pnc] was read from the appliance's rating plate (or code), to be checked. */
data class PncCandidate(val pnc: String) : Action2

/** The user confirmed the product number [pnc]. */
data class PncSubmitted(val pnc: String) : Action2

/** The user typed the product number [pnc]. */
data class PncTextEntered(val pnc: String) : Action2

/** The scan found no product number. */
object NoScanResult : Action2

/** The scan failed with [code] (QR003: the typed text is no product number). */
data class ScanFailed(val code: QrErrorCode) : Action2

/** The way to get the product number changed to [update]; the scan target is resolved again. */
data class ApplianceUpdated(val update: ScanSource) : Action2
