package shop

import app.connectivity2.AppConfig
import app.connectivity2.FeatureToggleManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CloudStandIn

/**
 * The shop's availability is the code's own rule (the in-app purchases toggle of the toggle service),
 * no billing check: offered where the service's config turns the toggle on, not where it turns it
 * off, and not where no service is configured (the toggle's own default).
 */
@RunWith(RobolectricTestRunner::class)
class ShopAvailabilityTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    private fun offered(flag: Boolean?): Boolean {
        if (flag == null) {
            val before = System.getProperty(AppConfig.BASE_URL_PROPERTY)
            System.clearProperty(AppConfig.BASE_URL_PROPERTY)
            try { return InAppPurchasesAvailability(FeatureToggleManager()).isEnabled() } finally { before?.let { System.setProperty(AppConfig.BASE_URL_PROPERTY, it) } }
        }
        val config = """{"p":{"u":"{{baseUrl}}","r":0},"f":{"CDI_20250701_InAppPurchases_perm":{"t":0,"v":{"b":$flag}}}}"""
        val cloud = CloudStandIn.json("""{"paths":{"/configuration-files/configcat-proxy/oneapp/config_v6.json":$config}}""")
        cloud.start()
        try { return InAppPurchasesAvailability(FeatureToggleManager()).isEnabled() } finally { cloud.stop() }
    }

    @Test
    fun theToggleServiceDecides() {
        assertTrue(offered(true))
        assertFalse(offered(false))
    }

    @Test
    fun noServiceLeavesTheShopOff() {
        assertFalse(offered(null))
    }
}
