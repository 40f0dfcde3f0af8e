/*
 * Runs the appliance service against a test cloud whose list has two appliances, of which only a-1
 * has product info, while a Koin rule provides the client's dependencies. The tests count the info
 * requests the server received and check the combined result's data and error.
 */
package app.appliance11

import android.app.Application
import app.auth.network.AuthApiClient
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.CloudStandIn
import testsupport.ClientKoin

/**
 * The appliances' product info (ApplianceService.fetchApplianceInfos, one GET
 * /appliance/api/v3/appliances/{id}/info per appliance): ids that are null are skipped, and one
 * appliance without info fails the whole read with the cloud's error (the list is then built without
 * product info).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplianceInfosTest {

    /**
     * a-2 has no info object, so the read of its info fails with a 404.
     */
    @get:Rule
    val cloud = CloudStandIn.json(
        """{"appliances":[
            {"applianceId":"a-1","pnc":"1","info":{"pnc":"1","brand":"brand","deviceType":"HD","model":"HD","variant":"variant","colour":"NONE","market":"market","project":"project"}},
            {"applianceId":"a-2","pnc":"2"}]}""",
    )

    @get:Rule
    val koin = ClientKoin()

    private fun service() = ApplianceService(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient()))

    @Test
    fun nullIdsAreSkipped() = runBlocking {
        val infos = service().fetchApplianceInfos(listOf(null, "a-1"), "token")
        assertEquals(listOf("HD"), infos.data!!.map { it.model })
        // Only a-1's info path was requested; the null id led to no request.
        assertEquals(1, cloud.server.received.count { it.path.endsWith("/info") })
    }

    @Test
    fun oneApplianceWithoutInfoFailsTheRead() = runBlocking {
        val infos = service().fetchApplianceInfos(listOf("a-1", "a-2"), "token")
        assertFalse(infos.success)
        assertNull(infos.data)
        // The error's text is the assertion message and is shown if the code is not 404.
        assertEquals(infos.errorResponse.toString(), 404, infos.errorResponse!!.code)
    }
}
