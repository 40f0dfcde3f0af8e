package app.home2

import cloud.CloudServer
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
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

/**
 * A failed load of the appliance list, from MainActivity: the stand-in holds the sample's data but no
 * appliances (the list's call gets the API's 404), so after sign-in the home shows the loader's error
 * header in its snackbar (app.websocket.emitError, through the store's core handler) over its empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class ApplianceListFailureFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn {
        val sample = Json.parseToJsonElement(File(CloudServer.SAMPLE).readText()).jsonObject
        CloudServer.fromString(JsonObject(sample - "appliances").toString())
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aFailedListLoadShowsTheLoadersMessage() {
        // An account of its own (the sample account's sign-in waits for its appliances to show).
        cloud.server.add("accounts", buildJsonObject {
            put("uid", "user-2")
            put("email", "leo.lind@example.com")
            put("password", "Secret-456")
        })
        val home = AppDriver.signInAndOpenHome("leo.lind@example.com", "Secret-456")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Error_Appliance_Unknown_Header"))
        assertTrue(cloud.server.receivedAt("/appliance/api/v2/appliances").isNotEmpty())
        assertTrue(AppDriver.screenTexts(home).contains("AddAppliance_Button"))
    }
}
