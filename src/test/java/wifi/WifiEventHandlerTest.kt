/*
 * Runs WifiEventHandler on one connection event at a time and collects everything it emits. The
 * connection's outcomes Connected, ConnectError and ApplianceDisconnected become the setup's own
 * events. A retry with no retries left emits the ConnectError state event. A retry with retries
 * left but no SSID emits nothing. The end of the retry delay emits ConnectingEvent only while the
 * context is still CONNECTING.
 */
package wifi

import app.connection.ConnectionContext
import app.connection2.ConnectionState
import app.provisioning4.SetupScreenContents
import app.setup.ConnectErrorEvent
import app.setup.ConnectedEvent
import app.setup.ConnectingEvent
import app.setup.DisconnectedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import wifi.state.ApplianceDisconnected
import wifi.state.ConnectError
import wifi.state.Connected
import wifi.state.ConnectionEvent
import wifi.state.RetryConnection
import wifi.state.RetryDelay

/** The appliance Wi-Fi setup's connection events and what each hands on, built as the Wi-Fi event router builds the handler. */
class WifiEventHandlerTest {

    /**
     * The context defaults to a fresh ConnectionContext, so only the fields a test sets differ
     * from their defaults.
     */
    private fun handle(event: ConnectionEvent, context: ConnectionContext = ConnectionContext()): List<Any> {
        val emitted = mutableListOf<Any>()
        // A new handler is built for each call with setup contents 7. runBlocking waits for handle
        // to finish, so the list is complete when it is returned.
        runBlocking { WifiEventHandler(event, SetupScreenContents(7), context).handle(FlowCollector { emitted += it }) }
        return emitted
    }

    @Test
    fun outcomesOfTheConnectionBecomeTheSetupsEvents() {
        assertEquals(listOf<Any>(ConnectedEvent), handle(Connected.INSTANCE))
        assertEquals(listOf<Any>(ConnectErrorEvent), handle(ConnectError.INSTANCE))
        assertEquals(listOf<Any>(DisconnectedEvent), handle(ApplianceDisconnected.INSTANCE))
    }

    @Test
    fun aRetryWithoutRetriesLeftEndsTheConnectingAndOneWithoutANetworkDoesNothing() {
        // With retries at 0 the handler emits the ConnectError state event itself, not the setup's
        // ConnectErrorEvent.
        assertEquals(listOf<Any>(ConnectError.INSTANCE), handle(RetryConnection.INSTANCE, ConnectionContext(retriesLeft = 0)))
        assertEquals(emptyList<Any>(), handle(RetryConnection.INSTANCE, ConnectionContext(retriesLeft = 2, ssid = null)))
    }

    @Test
    fun afterTheRetryDelayConnectingIsShownOnlyWhileStillConnecting() {
        assertEquals(listOf<Any>(ConnectingEvent), handle(RetryDelay, ConnectionContext(ConnectionState.CONNECTING)))
        // Once the state is SUCCESS, the end of the delay emits nothing.
        assertEquals(emptyList<Any>(), handle(RetryDelay, ConnectionContext(ConnectionState.SUCCESS)))
    }
}
