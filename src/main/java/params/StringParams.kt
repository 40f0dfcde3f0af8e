package params

/**
 * The parameters that access.WifiScanner holds for the visibilities; seen only as that value's
 * type, it declares nothing of its own.
 */
class StringParams
