package scan

/** What a camera scan looks for; each kind accepts its own barcode formats. */
enum class ScanType {
    BARCODE,
    QR_CODE,
    ROUTER_QR_CODE,
    PLATE,
}
