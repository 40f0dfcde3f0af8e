package app.niu.model

import app.ui11.ViewHelpers2

/**
 * The category of the setup errors of an NIU (ECP) appliance, such as the Wi-Fi-not-found error of
 * its connect step; its label is the protocol's name, as the OCP category's is "OCP"
 * (app.error2.OcpErrorCategory).
 */
object NiuWifiMissing : ViewHelpers2() {
    override fun getLabel(): String = "NIU"
}
