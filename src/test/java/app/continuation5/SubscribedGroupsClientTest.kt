/*
 * Builds SubscribedGroupsClient against a LocalServer whose handler records each request. It
 * answers GET with one appliance's groups and any other method with 405. The base-address system
 * property points at the server before the client is built and is cleared after each test, when
 * the server is also stopped. The Koin rule supplies a LogSink that does nothing and a
 * TrackingDispatcher.
 */
package app.continuation5

import android.app.Application
import app.connectivity2.AppConfig
import app.connectivity2.CacheManager
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.push.entity.SubscribedNotificationGroupsEntity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.AppContextKoin

/**
 * The notification groups an appliance's owner subscribed to, read over HTTP from a local server
 * that stands in for the cloud (the base address is a setting). Switching a group sends a PATCH,
 * which the JVM's HTTP connection under the client's engine refuses, so only reading runs here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscribedGroupsClientTest {

    private val server = LocalServer()
    private val requests = mutableListOf<String>()
    private lateinit var client: SubscribedGroupsClient

    @get:Rule
    val context = AppContextKoin {
        single<LogSink> { object : LogSink {} }
        single { TrackingDispatcher() }
    }

    @Before
    fun start() {
        server.handle("/notification/api/v3/subscribed-notification-groups") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // Each request is kept as method, URI, Authorization header and body, trimmed so an
            // empty body leaves no trailing space.
            requests += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")} $body".trim()
            // Only GET gets a body; any other method gets 405 with an empty answer.
            val (status, answer) = when (exchange.requestMethod) {
                "GET" -> 200 to """[{"applianceId":"A1","subscribedNotificationGroups":[""" +
                    """{"subscriptionId":"s1","notificationGroup":"cycleEnd","enabled":true,"text":null}]}]"""
                else -> 405 to ""
            }
            exchange.respondJson(status, answer)
        }
        // The property is set before the client is built, so its requests go to the local server.
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl)
        client = SubscribedGroupsClient(
            server.authApiClient(),
            ScheduledWorkHolder(CacheManager(Json)),
        )
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(AppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun readsTheGroupsOfAnAppliance() = runBlocking {
        // tok must arrive as a Bearer Authorization header and A1 as the applianceId query
        // parameter; the third argument, en, does not appear in the recorded line.
        val response = client.fetchSubscribedGroups("tok", "A1", "en")
        assertEquals(true, response.success)
        assertEquals(
            listOf(SubscribedNotificationGroupsEntity("s1", "cycleEnd", true, null)),
            response.data!!.single().subscribedNotificationGroups,
        )
        // Exactly one request is expected, so the read makes a single GET.
        assertEquals(listOf("GET /notification/api/v3/subscribed-notification-groups?applianceId=A1 Bearer tok"), requests)
    }
}
