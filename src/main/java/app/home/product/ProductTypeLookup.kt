/*
 * Finds the SignalQuality whose label equals the uppercased name; a null or unmatched name gives
 * None.
 */
package app.home.product

object ProductTypeLookup {

    fun fromName(name: String?): SignalQuality =
        SignalQuality.values().firstOrNull {
            it.label == name?.uppercase()
        } ?: SignalQuality.None
}
