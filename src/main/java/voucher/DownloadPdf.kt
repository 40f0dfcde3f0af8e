/*
 * Store action event that carries only the URL of a PDF to download.
 */
package voucher

import app.events.Event as StoreAction

data class DownloadPdf(val downloadUrl: String) : StoreAction()
