package app.setupflow

/** The setup event that opens the scanner for the router's QR code. */
object OpenRouterQrScanner
