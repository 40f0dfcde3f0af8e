package com.google.android.gms.internal.measurement

import app.wrapper2.ServiceWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * A merged callback class of the original build, by [kind]:
 * 17 (app.socket2.WebSocketClient) is the appliance socket's listener: it hands the socket's
 * events to the [ServiceWrapper] in [first], running the frame handling in the client's scope
 * ([second]); 11 (app.ui10.wrapWithHandler) holds a snapshot handler and its callback, and the
 * tracker form (a trace adapter and an appliance type, app.fridge.control.ApplianceSettingsSync)
 * holds what it is given; neither listens to a socket.
 */
class i1_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : WebSocketListener() {

    /** The tracker form: the [tracer] and the appliance [type] it tracks. */
    constructor(tracer: Any?, type: Any?) : this(-1, tracer, type)

    private val wrapper: ServiceWrapper? get() = if (kind == 17) first as? ServiceWrapper else null

    private fun launch(block: suspend () -> Unit) {
        (second as? CoroutineScope)?.launch { block() }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        wrapper?.onOpen()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val target = wrapper ?: return
        launch { target.onText(text) }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val target = wrapper ?: return
        launch { target.onFrame(bytes) }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        wrapper?.onClosing()
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        wrapper?.onClosed()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        wrapper?.onClosed()
    }
}
