/*
 * Checks the log events that appliance messages produce: each message yields exactly one event.
 * Its message names the step, and its description, when set, is the payload's toString. Replies
 * that log their payload prefix it with "Response: ", requests with "Request: ".
 */
package appliance.message

import app.niu.OcpResponse
import app.niu.UARGetRequest
import app.ocp.OcpNiuEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * What the setup log records for each message to and from the appliance: requests and replies
 * that carry a payload worth reading log it as the detail; info and network-list replies don't.
 */
class ApplianceMessageLogTest {

    /**
     * A minimal response whose fixed toString makes the logged description predictable; its status
     * can be any valid constant.
     */
    private val answer = object : OcpResponse {
        override val status = OcpNiuEventType.values().first()
        override fun toString() = "answer-7"
    }

    @Test
    fun connectCloseAndUarMessagesLogTheirPayload() {
        assertEquals("Response: answer-7", ConnectDone("app-1", answer).logEvents().single().description)
        assertEquals("Response: answer-7", CloseDone("app-1", answer).logEvents().single().description)
        assertEquals("Response: answer-7", UARDone("app-1", answer).logEvents().single().description)
        // The description embeds the request's own toString, so the expected text is built from
        // the same instance.
        val request = UARGetRequest()
        val uar = UAR("app-1", request).logEvents().single()
        assertEquals("UAR requested", uar.message)
        assertEquals("Request: $request", uar.description)
    }

    @Test
    fun infoAndNetworkListRepliesLogOnlyThatTheyArrived() {
        // The extra details text given to GetInfoDone is not logged either; only the message is
        // set.
        val info = GetInfoDone("app-1", answer, "details").logEvents().single()
        assertEquals("GetInfoDone received", info.message)
        assertNull(info.description)
        assertNull(GetNetworkListDone("app-1", answer).logEvents().single().description)
        assertNull(GetInfoOnChangeDone("app-1", answer).logEvents().single().description)
        // Requests log just "<name> requested", whatever their boolean flags or null arguments.
        assertEquals(listOf("GetInfo requested", "Close requested", "GetNetworkList requested"),
            listOf(GetInfo("app-1", false, null), Close("app-1", true), GetNetworkList("app-1", false)).map { it.logEvents().single().message })
    }
}
