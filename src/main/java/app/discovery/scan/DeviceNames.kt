package app.discovery.scan

/**
 * Advertised names that mark an appliance. The pattern is a README placeholder (no file gives
 * it): names starting with "IOT", as the serial pattern of ProvisioningRepository reads them.
 */
object DeviceNames {
    val applianceNames: Regex = Regex("^IOT\\S*")
}
