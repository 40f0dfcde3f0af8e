package app.provisioning.alljoyn

import org.junit.Assert.assertEquals
import org.junit.Test

/** A scanned network's name never reaches the log: only whether it had one. */
class AJWifiScanItemTest {

    @Test
    fun theDescriptionSaysOnlyWhetherTheNetworkHasAName() {
        assertEquals("AJWifiScanItem(ssid=Not empty, authTypeID=4)", AJWifiScanItem("HomeNet", 4).describe())
        assertEquals("AJWifiScanItem(ssid=Empty, authTypeID=0)", AJWifiScanItem("", 0).describe())
    }
}
