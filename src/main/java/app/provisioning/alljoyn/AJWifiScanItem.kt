/*
 * Holds one scanned network's SSID and auth type; describe() hides the SSID.
 */
package app.provisioning.alljoyn

import app.wellbeing.reducer.DescribedResponse as ApplianceFlag

/**
 *
 * @property ssid String
 * @property authTypeID Short
 */
data class AJWifiScanItem(
        val ssid: String,
        val authTypeID: Short
) : ApplianceFlag {

    override fun describe(): String {
        val isSsidEmpty = ssid.isEmpty()
        // Masks the SSID in the toString output; for example, ssid=Home becomes ssid=Not empty.
        return this.toString().replace("ssid=$ssid", if (isSsidEmpty) "ssid=Empty" else "ssid=Not empty")
    }
}
