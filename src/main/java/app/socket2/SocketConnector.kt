package app.socket2
import app.screens2.SettingsScreens3 as KoinHolder
import org.koin.core.component.KoinComponent as Deserializer
import org.koin.core.component.inject

import app.auth2.AuthRepository
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.CellularParser
import app.connectivity2.GzipDecoder
import app.di4.ServiceFactory
import app.ui10.logDebug
import app.ui10.logToConsole
import app.wrapper2.ServiceWrapper

/**
 * Each lazy below builds its own ServiceFactory with this connector as the transformer; the result
 * is cast to a different type at each use, so the casts must match what the factory yields.
 */
class SocketConnector : Deserializer {
    private val contextLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceFactory(
            deserializer = this, index = 2
        )
    )
    private val requestSenderLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceFactory(
            deserializer = this, index = 3
        )
    )
    private val loggerLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceFactory(
            deserializer = this, index = 4
        )
    )
    private val reservedLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceFactory(
            deserializer = this, index = 5
        )
    )
    private val extraLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceFactory(
            deserializer = this, index = 6
        )
    )

    val socketOpener = WebSocketClient()
    var stateListener: DispatchLambda? = null
    var connectionState = SocketState.CLOSED
    var webSocketClient: SuggestedSettingsSuspendLambda? = null
    var pendingRequest: Any? = null

    /** The logger this connector writes to (the one its connect logs through). */
    val logger: CellularParser by inject()

    /** The decoder of the socket's compressed frames (ReceiveFrameCoroutine reads it). */
    val reserved: GzipDecoder
        get() = reservedLazy.value as GzipDecoder

    /** Where the socket stands now (the same as [connectionState]). */
    val state: SocketState
        get() = connectionState
    private val closeHandler = ServiceWrapper(
        provider = this
    )
    suspend fun connect(requestParams: String) {
        // Only a CLOSED socket may connect; calling again while CONNECTING or OPEN throws rather
        // than opening a second connection.
        if (connectionState != SocketState.CLOSED) {
            throw IllegalStateException("The socket is available.")
        }

        // State moves to CONNECTING before the token is read, so an empty token returns early and
        // puts the state back to CLOSED.
        updateState(state = SocketState.CONNECTING)
        val token = (requestSenderLazy.value as AuthRepository).getAccessToken().ifEmpty {
            updateState(state = SocketState.CLOSED)
            return
        }
        val base = (contextLazy.value as ScheduledWorkHolder)
        val endPoint = base.scheduler.endpoint()
        (loggerLazy.value as CellularParser).logToConsole("### Connect endpoint for: '$endPoint'")
        // Failures while opening are logged, the state goes back to CLOSED and the failure is
        // passed on to the caller.
        try {
            socketOpener.connect(
                url = base.scheduler.endpoint(),
                token = token,
                header = requestParams,
                heartbeatInterval = base.scheduler.heartbeatInterval(),
                deviceSB = "2",
                closeHandler = closeHandler
            )
        } catch (exception: Exception) {
            (loggerLazy.value as CellularParser).logDebug(exception.message ?: "")
            updateState(state = SocketState.CLOSED)
            throw exception
        }
    }
    /**
     * The field is set before the listener runs, so a listener that reads connectionState sees the
     * new value.
     */
    fun updateState(state: SocketState) {
        connectionState = state
        stateListener?.invoke(p1 = state)
    }
    override fun getKoin() = KoinHolder.getKoin()
}
