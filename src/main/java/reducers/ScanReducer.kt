package reducers

import scanner.ScanResult

/** A scan result for the scanner's state, with the kind of the update. */
data class ScanReducer(val kind: Int, val result: ScanResult)
