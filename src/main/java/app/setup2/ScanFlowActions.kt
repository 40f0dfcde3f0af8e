package app.setup2

import app.appliance.model2.ApplianceCategory
import app.scan.pnc.ConnectionState
import app.scan.pnc.QrErrorCode
import app.wellbeing.reducer.Action2

/*
 * The actions of the setup's scan step (app.scan.pnc.ScanRouteFlow): asking for a scan, what a
 * scanned QR code gave, and whether the appliance can be reached.
 */

/** The appliance offers no way to read its product number, so there is nothing to scan. */
object NoScanTarget : Action2

/** Open the QR code scanner. */
object QrScanRequested : Action2

/** The rating plate scan gave no product number. */
object EmptyPlateScan : Action2

/** The check of whether the appliance can be reached has started. */
object ConnectionPending : Action2

/** The appliance can be reached. */
object ConnectionReady : Action2

/** An appliance QR code was read: its product number, ELC and serial number. */
data class ScannedQrCode(val pnc: String, val elc: String?, val sn: String?) : Action2

/** The QR code could not be used; [code] names why. */
data class UnknownQrError(val code: QrErrorCode) : Action2

/** What the QR code said about the appliance (whether it connects, its product number), for the appliance category being set up. */
data class ParsedQrResult(val qrType: ConnectionState, val pnc: String?, val category: ApplianceCategory?) : Action2
