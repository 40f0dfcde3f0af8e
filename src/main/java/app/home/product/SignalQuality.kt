package app.home.product

/**
 * Strength of an appliance's Wi-Fi link; [label] is the upper-case text that the appliance
 * reports.
 */
enum class SignalQuality(val label: String) {
    Excellent("EXCELLENT"),
    Good("GOOD"),
    Fair("FAIR"),
    Weak("WEAK"),
    None("NONE");

    companion object {
        fun fromName(name: String?): SignalQuality = ProductTypeLookup.fromName(name)

        fun parse(value: String?): SignalQuality = ProductTypeLookup.fromName(value?.trim())
    }
}
