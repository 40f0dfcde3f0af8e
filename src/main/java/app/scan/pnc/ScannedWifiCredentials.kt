/*
 * Holds a Wi-Fi SSID, with an optional security type and password.
 */
package app.scan.pnc

data class ScannedWifiCredentials(
    val ssid: String,
    val type: SecurityType?,
    val password: String?)
