package hoodstatus

import app.home.product.SignalQuality

/**
 * The branch number of each [SignalQuality] (by ordinal) in the hood screen's Wi-Fi icon and label:
 * each entry's position in the list, from 1: Excellent 1 ... None 5.
 */
object WifiStrengthOrdinals {
    @JvmField
    val map: IntArray = IntArray(SignalQuality.entries.size) { it + 1 }
}
