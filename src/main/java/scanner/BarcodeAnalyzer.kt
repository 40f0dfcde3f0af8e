package scanner

import scan.ScanType

/**
 * Counts the barcode reads of one scan of kind [scanType]: [results] holds the raw values read so
 * far, and [onScanned] is told the value once it is confirmed.
 */
class BarcodeAnalyzer(
    val scanType: ScanType,
    val onScanned: (String) -> Unit,
) {
    var results: MutableList<String> = ArrayList()
}
