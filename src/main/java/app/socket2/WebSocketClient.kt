/*
 * Opens an OkHttp web socket carrying Bearer authorization, appliances and x-api-key headers, and
 * keeps the resulting socket. Both connect overloads build a request, create a new OkHttpClient on
 * every call and pass i1_2(17, wrapper, this) as the socket listener. The class also serves as a
 * coroutine scope on Dispatchers.Default tied to a single supervisor job.
 */
package app.socket2

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import app.wrapper2.ServiceWrapper
import com.google.android.gms.internal.measurement.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.internal.ws.RealWebSocket
import kotlin.coroutines.CoroutineContext

class WebSocketClient : CoroutineScope {

    /**
     * Each connect call overwrites this with the newest socket.
     */
    var webSocket: RealWebSocket? = null

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others, while
     * cancelling this job cancels every coroutine launched in the scope.
     */
    val job: CompletableJob = SupervisorJob()

    /**
     * Throws NullPointerException if url is null. The version header is sent only when
     * apiKeyVersion is non-null, and no ping interval is set, so OkHttp's default applies.
     */
    fun connect(
        url: String?,
        authorizationHeader: String,
        appliancesHeader: String,
        apiKey: String,
        apiKeyVersion: String?,
        listener: ServiceWrapper
    ) {
        okhttp3.Request.Builder()
            .run {
                // websocketUrl
                url(url!!)

                // Authorization
                addHeader("Authorization", "Bearer $authorizationHeader")

                // appliances
                addHeader("appliances", appliancesHeader)

                // x-api-key
                addHeader("x-api-key", apiKey)

                // x-api-key version
                if (apiKeyVersion != null) addHeader("version", apiKeyVersion)

                build()
            }.let { request ->
                webSocket = OkHttpClient().newBuilder().build()
                    .newWebSocket(request, i1_2(17, listener, this@WebSocketClient)) as RealWebSocket
            }
    }

    /**
     * Opens the socket with the session [token] and the appliances [header]; the API key is the
     * configured one (app.connectivity2.AppConfig), [deviceSB] goes as the "version" header and
     * [heartbeatInterval] (ms, 0 = none) is the ping interval.
     */
    fun connect(
        url: String?,
        token: String,
        header: String,
        heartbeatInterval: Long,
        deviceSB: String,
        closeHandler: ServiceWrapper
    ) {
        // url!! throws on null, and the API key is read from a newly created AppConfig on each
        // call.
        val request = okhttp3.Request.Builder()
            .url(url!!)
            .addHeader("Authorization", "Bearer $token")
            .addHeader("appliances", header)
            .addHeader("x-api-key", app.connectivity2.AppConfig().apiKeyHolder.key())
            .addHeader("version", deviceSB)
            .build()
        // The returned WebSocket is cast to RealWebSocket, which is the type OkHttp's client
        // creates.
        webSocket = OkHttpClient().newBuilder()
            .pingInterval(heartbeatInterval, java.util.concurrent.TimeUnit.MILLISECONDS)
            .build()
            .newWebSocket(request, i1_2(17, closeHandler, this@WebSocketClient)) as RealWebSocket
    }

    /**
     * Evaluated on every access, but it always combines the same job, so all coroutines launched
     * here share one lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job
}
