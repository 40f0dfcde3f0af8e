package app.oven.entity

import app.analytics.AnalyticsEvent
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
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

/** A single-cavity oven read from the cloud's appliance list, where a broken entry is dropped and reported. */
class OvenEntitySerializerTest {

    private val reports = mutableListOf<AnalyticsEvent>()

    @Before
    fun setUp() {
        val tracker = TrackingDispatcher().apply {
            providers[ProviderType.DATADOG] = object : FeatureToggleListener {
                override fun onEnabledChanged(enabled: Boolean) = Unit
                override fun onMessage(message: String) = Unit
                override fun onReset() = Unit
                override fun onStateChanged(analyticsEvent: AnalyticsEvent, active: Boolean) {
                    reports += analyticsEvent
                }
            }
        }
        startKoin {
            modules(module {
                single { DatadogLogger() }
                single { ProfileService(tracker, DeviceSettings()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun readsAnOvenWithItsReportedState() {
        val oven = Json.decodeFromString(
            OvenEntitySerializer,
            """{"pnc":"944188","applianceId":"oven-1","connectionState":"connected","status":"enabled",
               "properties":{"reported":{"doorState":"OPEN","targetTemperatureC":"200"}}}""",
        )

        assertEquals("944188", oven.pnc)
        assertEquals("oven-1", oven.applianceId)
        assertEquals("OPEN", oven.properties!!.reported!!.doorState)
        assertEquals(200, oven.properties!!.reported!!.targetTemperatureC)
        assertEquals(emptyList<AnalyticsEvent>(), reports)
    }

    @Test
    fun turnsAnUnreadableOvenIntoAReportedPlaceholder() {
        val oven = Json.decodeFromString(OvenEntitySerializer, """{"pnc":null,"applianceId":"oven-2"}""")

        assertEquals(OvenEntity("", null, null, null, null, null), oven)
        val report = reports.single()
        assertEquals("oven-2", report.attributes!!["applianceId"])
        assertEquals("OvenEntitySerializer", report.attributes!!["source"])
    }
}
