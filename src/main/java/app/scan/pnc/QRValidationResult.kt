/*
 * Holds the outcome of reading a scanned code: a connection state and optional pnc, elc and sn.
 */
package app.scan.pnc

data class QRValidationResult(
    val qrType: ConnectionState,
    val pnc: String? = null,
    val elc: String? = null,
    val sn: String? = null
)
