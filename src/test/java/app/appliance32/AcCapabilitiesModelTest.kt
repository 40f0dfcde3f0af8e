/*
 * Checks acWithCapabilities, which takes the sample air conditioner and a Capabilities document
 * decoded from JSON, and returns an updated air conditioner. The acModelKoin rule supplies the
 * Koin setup. The sample is built lazily, so it is first created inside a test body, after the
 * rule has applied.
 */
package app.appliance32

import aircon.AcMode
import app.capabilities.Capabilities
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import remote.FanSpeed
import testsupport.acModelKoin
import testsupport.sampleAirConditioner

/**
 * The air conditioner's choices come from its capabilities document: the modes and fan speeds it lists, the
 * timer lengths of its range without 0; a document without them keeps the air conditioner's choices.
 */
class AcCapabilitiesModelTest {

    @get:Rule
    val koin = acModelKoin()

    private val ac by lazy { sampleAirConditioner() }

    /**
     * Decodes with the default Json configuration, so a key that Capabilities' serializer does not
     * know makes the decoding fail.
     */
    private fun document(json: String) = Json.decodeFromString(Capabilities.serializer(), json)

    @Test
    fun theChoicesAreThoseTheCapabilitiesList() {
        val updated = acWithCapabilities(
            ac,
            document(
                """{"mode":{"access":"readwrite","type":"OptionSelector","values":{"cool":{},"dry":{}}},
                "fanSpeedSetting":{"access":"readwrite","type":"OptionSelector","values":{"low":{},"high":{}}},
                "startTime":{"access":"readwrite","type":"StepInteger","min":0,"max":5400,"step":1800}}""",
            ),
        )
        assertEquals(listOf(AcMode.COOL, AcMode.DRY), updated.modeOptions.map { it.value })
        assertEquals(listOf(FanSpeed("low"), FanSpeed("high")), updated.fanSpeedSettingOptions.map { it.value })
        // startTime runs from 0 to 5400 in steps of 1800, giving 0, 1800, 3600 and 5400. The 0 is
        // left out, and the rest show as 30 min, 1h and 90 min.
        assertEquals(listOf("30 min", "1h", "90 min"), updated.timerOptions)
        // Listing modes changes the options only, not the selected mode.
        assertEquals(ac.mode, updated.mode)
    }

    @Test
    fun aDocumentWithoutThemKeepsTheAirConditioner() {
        // The mode here has type string rather than OptionSelector, and there are no fan speed or
        // startTime entries. All three option lists stay as the sample had them.
        val updated = acWithCapabilities(ac, document("""{"mode":{"access":"readwrite","type":"string","values":{"cool":{}}}}"""))
        assertEquals(ac.modeOptions, updated.modeOptions)
        assertEquals(ac.fanSpeedSettingOptions, updated.fanSpeedSettingOptions)
        assertEquals(ac.timerOptions, updated.timerOptions)
    }
}
