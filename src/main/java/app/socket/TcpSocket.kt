/*
 * Opens a TLS connection over TCP with Ktor, pinned to an expected SHA-1 certificate thumbprint,
 * and reads and writes raw bytes over it. connect starts a 15-second timeout coroutine and a
 * connect coroutine that race on the shared closed flag under the instance lock. Whichever sets
 * the flag first wins, so only one of Connected or CouldNotConnect("Timeout") is reported. The
 * trust manager gets the callback as it stands when connect runs. read and write need the channels
 * that a successful connect fills in, and close tears down all four resources.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.socket

import app.callbacks.CallbackDispatcher
import app.logging.Logger

import io.ktor.network.selector.ActorSelectorManager
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.network.tls.tls
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.close
import io.ktor.utils.io.readAvailable
import app.socket.writeAvailable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import kotlin.time.Duration.Companion.seconds

class TcpSocket : KoinComponent {
    var connection: Socket? = null
    var selector: SelectorManager? = null
    var input: ByteReadChannel? = null
    var output: ByteWriteChannel? = null
    var callback: CallbackDispatcher? = null
    @Volatile
    var closed: Boolean = false
    @Volatile
    private var timeout: Job? = null
    val logger by inject<Logger> { parametersOf("TcpSocket") }

    /**
     * Cancelling the old timeout stops an earlier attempt from firing, and resetting closed lets
     * the new race start from an open state.
     */
    suspend fun connect(thumbprint: String, host: String, port: Int) {
        synchronized(this) {
            timeout?.cancel()
            closed = false
        }

        // Reports a timeout when the connection is not set up within 15 seconds
        timeout = CoroutineScope(Dispatchers.Default).launch {
            delay(15.seconds.inWholeMilliseconds)
            // The timeout counts only if it is still the current job and nothing has claimed
            // closed yet. Setting closed here makes a late connect dispose its socket instead of
            // reporting Connected.
            val expired = synchronized(this@TcpSocket) {
                (timeout == coroutineContext[Job] && closed.not()).also { if (it) closed = true }
            }
            if (expired) {

                callback?.invoke(CouldNotConnect("Timeout"))

                connection?.dispose()
                connection = null
                selector?.close()
                selector = null
            }
        }

        // One handler covers both the selector and the connect coroutine, so failures in either go
        // to it.
        val handler = SocketExceptionHandler(this, 0)
        // Closes any selector left from an earlier connect before making a new one.
        selector?.close()
        selector = SelectorManager(Dispatchers.IO + handler)
        CoroutineScope(Dispatchers.IO + handler).launch(handler) {
            connection?.dispose()

            // The cast succeeds only if SelectorManager returned an ActorSelectorManager.
            val socket = aSocket(selector as ActorSelectorManager).tcp().connect(host, port)
            // The handshake checks the server certificate through ThumbprintTrustManager, which
            // reports trust or rejection to the callback.
            val secured = socket.tls(
                Dispatchers.IO + handler,
                ThumbprintTrustManager(this@TcpSocket, thumbprint, callback),
                "SHA1PRNG"
            )

            val writer = secured.openWriteChannel(autoFlush = true)
            val reader = secured.openReadChannel()

            // Claims closed in one locked step. If the timeout or the trust manager set it first,
            // this attempt is dropped. Otherwise closed stays true after success, so the pending
            // timeout finds it set and stays silent.
            if (synchronized(this@TcpSocket) { closed.also { closed = true } }) {
                secured.dispose()
                return@launch
            }
            connection = secured
            output = writer
            input = reader
            callback?.invoke(Connected)
        }
    }

    /**
     * Releases channels before the socket and selector; closed is left as it is.
     */
    fun close() {
        input?.cancel()
        output?.close()

        connection?.dispose()
        selector?.close()

        output = null
        input = null
        connection = null
        selector = null
    }

    /**
     * Fills exactly count bytes by looping, since readAvailable may return fewer than asked. For
     * example, count 8 with reads of 5 then 3 ends with offset 8 and missing 0.
     */
    suspend fun read(count: Int): Result<ByteArray> = withContext(Dispatchers.IO) {
        val data = ByteArray(count)

        var offset = 0
        var missing = count

        try {
            while (missing > 0) {
                val disturbed = input?.readAvailable(data, offset, missing) ?: 0
                // A read of zero bytes, end of stream, or no open input, is taken as a lost
                // connection and closes the socket.
                if (disturbed <= 0) {
                    close()
                    callback?.invoke(IOError("Connection lost"))
                    break
                }

                offset += disturbed
                missing -= disturbed
            }
        } catch (e: Exception) {
            callback?.invoke(IOError("Could not read message."))
            logger.debug("PlatformTCPSocketServiceImpl error $e")
        }

        logger.debug("PlatformTCPSocketServiceImpl read ${data.copyOf().toHexString()}")

        // When the loop stops early or an exception is caught, the array keeps zeros past offset
        // and is still returned as success.
        return@withContext Result.success(data.copyOf())
    }

    /**
     * Each call launches its own coroutine, so write returns before the bytes go out. It does
     * nothing when output is null, that is, before connect finishes or after close.
     */
    fun write(data: ByteArray) {
        CoroutineScope(Dispatchers.IO).launch(SocketExceptionHandler(this, 1)) {
            logger.debug("PlatformTCPSocketServiceImpl sending  ${data.copyOf().toHexString()}")
            output?.writeAvailable(data, 0, data.size)
        }
    }
}
