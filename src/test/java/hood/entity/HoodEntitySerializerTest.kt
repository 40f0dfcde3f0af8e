/*
 * Decodes a two-hood list with the hood entity's serializer. The well-formed entry keeps its
 * fields. The malformed one, whose applianceData is a string, comes back as an empty hood with no
 * id and raises exactly one parsing report. Reports are caught by a listener placed in the
 * tracker's provider map, and that tracker is registered in Koin before each test. Koin is stopped
 * after each test so that the next start does not find a running context.
 */
package hood.entity

import app.analytics.AnalyticsEvent
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import app.device.DeviceSettings
import app.device.ProfileService
import app.logging.LogSink
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * A hood in the appliance list: read from its JSON, or, when the entry is malformed, replaced by an
 * empty hood and reported, so that the rest of the list still loads.
 */
class HoodEntitySerializerTest {

    /**
     * Filled by the listener below; the test expects exactly one entry in it.
     */
    private val reports = mutableListOf<AnalyticsEvent>()

    @Before
    fun start() {
        val tracker = TrackingDispatcher()
        // The providers map is cast to a mutable map so that the listener can be put into the
        // tracker's slot directly.
        @Suppress("UNCHECKED_CAST")
        (tracker.providers as MutableMap<Any, Any>)[ProviderType.DATADOG] = object : FeatureToggleListener {
            override fun onReset() = Unit
            // Only state changes that carry an event are recorded; null events are dropped.
            override fun onStateChanged(event: AnalyticsEvent?, periodic: Boolean) {
                if (event != null) reports += event
            }
            override fun onEnabledChanged(enabled: Boolean) = Unit
            override fun onMessage(message: String) = Unit
        }
        // Registers the log sink, the tracker holding the listener and the services built on that
        // tracker, so anything resolved from Koin while decoding reports into the list above.
        startKoin {
            modules(module {
                single<LogSink> { object : LogSink {} }
                single { tracker }
                single { DatadogLogger() }
                single { ProfileService(tracker, DeviceSettings()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun aMalformedHoodIsReplacedByAnEmptyOneAndReported() {
        // In the first entry the capabilityHash sits under reported calneTec. The second entry has
        // a string where an object is expected.
        val hoods = Json.decodeFromString(
            ListSerializer(HoodEntity.serializer()),
            """[{"pnc":"942051","applianceId":"H1","applianceData":{"name":"Hood"},"connectionState":"Connected",
                 "status":"enabled","properties":{"reported":{"calneTec":{"capabilityHash":"hh"}}}},
                {"pnc":"942052","applianceId":"H2","applianceData":"not an object"}]""",
        )

        val hood = hoods[0]
        assertEquals("942051", hood.pnc)
        assertEquals("Hood", hood.applianceData!!.name)
        assertEquals("enabled", hood.status)
        assertEquals("hh", hood.capabilitiesHash)

        // The broken entry decodes to an empty hood instead of failing the whole list: pnc is the
        // empty string and applianceId is null. The single report names the entry's id H2 and the
        // serializer as its source.
        val broken = hoods[1]
        assertEquals("", broken.pnc)
        assertNull(broken.applianceId)
        val report = reports.single()
        assertEquals("ApplianceParsingError", report.name)
        assertEquals("H2", report.attributes!!["applianceId"])
        assertEquals("HoodEntitySerializer", report.attributes!!["source"])
    }
}
