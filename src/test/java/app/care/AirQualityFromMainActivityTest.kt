package app.care

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver

/**
 * An appliance's air quality from the app's start: a user signs in on MainActivity and opens the
 * dehumidifier; its screen lists the readings the stand-in holds (the humidity it reports), and a
 * tap on the humidity reading opens that reading's air quality screen (airNerdViewRoute) with its
 * scale, and the reading's history that the stand-in holds (its latest value).
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class AirQualityFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun opensTheDehumidifiersHumidityReading() {
        cloud.server.command("appliances", "dh-1", buildJsonObject { put("sensorHumidity", 47) }, "properties.reported")
        val screen = RemoteDriver.openAppliance("Dehumidifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "AirQuality_Short"))
        val texts = AppDriver.screenTexts(screen)
        assertTrue(texts.toString(), texts.indexOf("47") == texts.indexOf("AirDimension_Humidity_Header") + 1)

        AppDriver.click(screen, "AirDimension_Humidity_Header")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "HumidityScale_Title"))
        val detail = AppDriver.screenTexts(screen)
        assertTrue(detail.toString(), detail.containsAll(listOf("AirDimension_Page_Header", "AirDimension_Humidity_Header", "Indoor_Title", "AirDimension_Status_VeryGood", "0-15")))
        assertTrue(detail.toString(), "AirQuality_Short" !in detail)
    }

    @Test
    fun showsTheHumidityHistoryThatTheStandInHolds() {
        cloud.server.put("appliances", "dh-1", "sensorChart", Json.parseToJsonElement(
            """{"Humidity": {"MINUTE15": [{"label": "2024-01-15T09:30:00", "value": 52}, {"label": "2024-01-15T09:45:00", "value": 57.2}]}}""",
        ))
        val screen = RemoteDriver.openAppliance("Dehumidifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "AirQuality_Short"))
        AppDriver.click(screen, "AirDimension_Humidity_Header")

        // The detail asks the stand-in for the reading's history and shows its latest value as the indoor one.
        AppDriver.settle(30_000) { AppDriver.screenTexts(screen).let { it.indexOf("57") == it.indexOf("Indoor_Title") + 1 } }
        val detail = AppDriver.screenTexts(screen)
        assertTrue(detail.toString(), detail.indexOf("57") == detail.indexOf("Indoor_Title") + 1)
        val asked = cloud.server.receivedAt("/fetchSensorChart").map { it.query.orEmpty() }
        assertTrue(asked.toString(), asked.any { "applianceId=dh-1" in it && "sensor=Humidity" in it && "period=MINUTE15" in it })
    }
}
