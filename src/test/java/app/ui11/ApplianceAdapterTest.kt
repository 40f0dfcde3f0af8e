/*
 * Builds a dehumidifier from a cloud entity through its type's handler. It then applies a mode
 * capability through the adapter that resolveApplianceAdapter returns and checks that only enabled
 * modes become options. The test key store is installed before each test, and Koin is stopped
 * after each one.
 */
package app.ui11

import app.appliance.model.ApplianceType
import app.capabilities.Capabilities
import app.capabilities.EcpCapabilitiesValueDetails
import app.capabilities.ModeCapability
import app.capabilities.cache.applyCapabilities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import wellbeing.DehumidifierMode
import wellbeing.WellbeingDehumidifier2
import wellbeing2.WellbeingDehumidifierEntity2
import wellbeing2.WellbeingDehumidifierMetadata2

/**
 * An appliance's state mapper as the app's Koin (OneApp) hands it out for its type: the cloud's
 * dehumidifier becomes the app's, and the capabilities that the capabilities store applies through
 * [resolveApplianceAdapter] give its mode choices.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceAdapterTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aDehumidifierGetsTheModesItsCapabilitiesEnable() {
        val entity = WellbeingDehumidifierEntity2(
            pnc = "P1", applianceId = "dh-1",
            metadata = WellbeingDehumidifierMetadata2(name = "Cellar", type = "DH"), connectionState = "Connected",
        )
        // withEntity is given the entity and two nulls, and its result is asserted non-null; the
        // id comes from applianceId, not from pnc.
        val dehumidifier = ApplianceType.WellbeingDehumidifier.resolveHandler().withEntity(entity, null, null)!!
        assertEquals("dh-1", dehumidifier.id)

        val modes = ModeCapability(
            values = mapOf("DRY" to EcpCapabilitiesValueDetails(), "CONTINUOUS" to EcpCapabilitiesValueDetails(isDisabled = true)),
        )
        val withCapabilities = resolveApplianceAdapter(dehumidifier)
            .applyCapabilities(dehumidifier, Capabilities(mapOf("mode" to modes))) as WellbeingDehumidifier2
        assertEquals(listOf(DehumidifierMode.Dry), withCapabilities.modeOptions.map { it.operationKey })
    }
}
