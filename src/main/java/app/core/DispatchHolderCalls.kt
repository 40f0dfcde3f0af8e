package app.core

import android.os.Bundle
import androidx.camera.core.SurfaceRequest
import androidx.emoji2.text.TypefaceEmojiRasterizer
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.tasks.Task
import okhttp3.Response
import okhttp3.WebSocketListener
import okhttp3.internal.connection.Exchange
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketExtensions
import websocket.RealWebSocketAccess
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

// The library members that DispatchHolder calls, in the form it calls them (each hands on to the
// library's own member).

/** The result code of a surface request (SurfaceRequest.Result.getResultCode). */
internal val SurfaceRequest.Result.code: Int
    get() = resultCode

/** The emoji's flags as the processor reads them: bit 4 marks an emoji that the system font draws. */
internal val TypefaceEmojiRasterizer.flags: Int
    get() = if (isPreferredSystemRender) 4 else 0

/** Sends [bundle] to the messaging service and gives its answer. */
internal fun Rpc.startRpc(bundle: Bundle): Task<Bundle> = send(bundle)

internal fun RealWebSocket.failWebSocket(e: Exception) = failWebSocket(e, null)

@Throws(IOException::class)
internal fun RealWebSocket.checkUpgradeSuccess(response: Response, exchange: Exchange?) =
    RealWebSocketAccess.checkUpgradeSuccess(this, response, exchange)

internal var RealWebSocket.extensions: WebSocketExtensions?
    get() = RealWebSocketAccess.extensions(this)
    set(value) = RealWebSocketAccess.setExtensions(this, value)

internal val RealWebSocket.messageAndCloseQueue: java.util.ArrayDeque<Any>
    get() = RealWebSocketAccess.messageAndCloseQueue(this)

internal val RealWebSocket.listener: WebSocketListener
    get() = RealWebSocketAccess.listener(this)

/** A socket listener that handles the socket's events is its own handler. */
internal val WebSocketListener.handler: Any
    get() = this

internal val Response.exchange: Exchange?
    get() = RealWebSocketAccess.exchange(this)

/** Marks the exchange's body done (the bytes read are not counted here). */
internal fun Exchange.bodyComplete(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? =
    bodyComplete(-1L, responseDone, requestDone, e)

/** Kotlin reflection's shared empty type attributes. */
internal fun emptyTypeAttributes(): TypeAttributes {
    val registry: TypeAttributes.Companion = TypeAttributes.Companion
    return registry.empty
}

/** Type attributes holding the type attributes among [items]. */
internal fun typeAttributesOf(items: List<*>): TypeAttributes {
    val registry: TypeAttributes.Companion = TypeAttributes.Companion
    return registry.create(items.filterIsInstance<TypeAttribute<*>>())
}
