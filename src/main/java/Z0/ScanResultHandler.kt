package Z0

/** Takes the results of the camera scanner (a type its callers only pass on). */
interface ScanResultHandler
