package app.appliance.model2

/**
 * Where the product number (PNC) of an appliance being set up is to be read from: its QR code,
 * its rating plate, or typed in by hand.
 */
enum class ScanSource {
    QR_CODE,
    PLATE,
    MANUAL,
}
