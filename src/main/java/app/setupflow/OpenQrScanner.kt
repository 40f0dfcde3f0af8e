package app.setupflow

import app.setup.ScanTarget

/** The setup event that opens the QR code scanner for [scanTarget] (null: the appliance's own code). */
data class OpenQrScanner(val scanTarget: ScanTarget?)
