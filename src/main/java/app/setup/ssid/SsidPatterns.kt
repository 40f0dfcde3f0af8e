package app.setup.ssid

/**
 * The names of the appliances' own Wi-Fi networks (their access points during setup).
 * No file gives the networks' name patterns (placeholder): every network counts
 * as an appliance network, and a serial-named one is "<prefix>-<nine digits>...".
 */
object SsidPatterns {
    val appliancePatterns: List<Regex> = listOf(Regex(".+"))

    val serialPattern: Regex = Regex("^[^-]+-[0-9]{9}.*")
}
