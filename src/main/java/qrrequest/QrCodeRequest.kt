package qrrequest

import app.scan.pnc.QrCodeRepository

/** What a QR code is asked for: the device it names and the actions offered beside it. */
data class QrCodeRequest(
    val deviceName: String? = null,
    val addToMyFavoritesEnabled: Boolean = false,
    val downloadEnabled: Boolean = false,
    val emailEnabled: Boolean = false,
    val printingEnabled: Boolean = false,
)

/** A [QrCodeRequest] for [deviceName] with the actions given. */
fun QrCodeRepository.createQrRequest(
    deviceName: String?,
    addToMyFavoritesEnabled: Boolean,
    downloadEnabled: Boolean,
    emailEnabled: Boolean,
    printingEnabled: Boolean,
): QrCodeRequest = QrCodeRequest(deviceName, addToMyFavoritesEnabled, downloadEnabled, emailEnabled, printingEnabled)
