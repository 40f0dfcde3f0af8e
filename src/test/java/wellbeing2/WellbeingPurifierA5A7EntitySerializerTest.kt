/*
 * Decodes one A5/A7 purifier record with its generated serializer. It checks that each key under
 * properties.reported lands on the model's renamed property. A field with no key in the JSON keeps
 * Int.MIN_VALUE. Each test gets a fresh Koin context: a logger and a profile service are
 * registered before it and the context is stopped after it.
 */
package wellbeing2

import app.connectivity2.DatadogLogger
import app.connectivity2.TrackingDispatcher
import app.device.DeviceSettings
import app.device.ProfileService
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** How an A5/A7 air purifier of the appliance list is read from the cloud's JSON. */
class WellbeingPurifierA5A7EntitySerializerTest {

    @Before
    fun start() {
        startKoin {
            modules(module {
                single { DatadogLogger() }
                single { ProfileService(TrackingDispatcher(), DeviceSettings()) }
            })
        }
    }

    @After
    fun stop() {
        // Koin refuses a second startKoin while a context is running, so without this stop the
        // next test's setup would throw.
        stopKoin()
    }

    @Test
    fun readsTheReportedStateUnderTheCloudsNames() {
        val entity = Json.decodeFromString(
            WellbeingPurifierA5A7Entity.serializer(),
            """{"applianceId":"A7-1","pnc":"950011","connectionState":"Disconnected",
                "properties":{"reported":{"calneTec":{"capabilityHash":"h-a7"},"Workmode":"Manual","Fanspeed":5,
                "Ionizer":true,"PM2_5":3.0,"FilterLife_1":64,"FilterType_1":48,"VmNo_NIU":"3.1"}}}"""
        )
        assertEquals("A7-1", entity.applianceId)
        assertEquals("Disconnected", entity.connectionState)
        // capabilityHash is nested under properties.reported.calneTec in the JSON, yet it is read
        // from the entity itself rather than from the reported state.
        assertEquals("h-a7", entity.capabilitiesHash)
        val state = entity.properties!!.reported!!
        assertEquals("Manual", state.workMode)
        assertEquals(5, state.fanSpeed)
        assertEquals(true, state.ionizer)
        assertEquals(3.0f, state.pm25)
        assertEquals(64, state.particleFilterLife)
        assertEquals(48, state.particleFilterType)
        assertEquals("3.1", state.vmNoNIU)
        // vocFilterLife has no key in the JSON, so it keeps its marker value.
        assertEquals(Int.MIN_VALUE, state.vocFilterLife)
    }
}
