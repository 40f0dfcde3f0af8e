package voucher

import store.StoreAction

/**
 * Store action that carries only the URL of the voucher PDF.
 */
data class DownloadPdf(val downloadUrl: String) : StoreAction()
