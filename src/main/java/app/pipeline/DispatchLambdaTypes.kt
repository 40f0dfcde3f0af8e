package app.pipeline

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.NavigatorState
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.network.tls.TLSConfig
import kotlinx.coroutines.CancellationException
import kotlinx.io.Buffer
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.writeString
import javax.crypto.Cipher
import kotlin.coroutines.Continuation

// The types and helpers that the kinds of DispatchLambda act on, in the shapes its branches use.

// ---- byte packets (kinds 23 and 28) ----

/** Writes a big-endian short to a packet. */
object ShortWrites {
    fun writeShort(sink: Sink, value: Short) {
        sink.writeShort(value)
    }
}

/** Writes a range of a byte array to a packet. */
object ByteArrayWrites {
    fun writeFully(sink: Sink, bytes: ByteArray, offset: Int, length: Int) {
        sink.write(bytes, offset, offset + length)
    }
}

/** Writes text to a packet as UTF-8. */
object TextWrites {
    fun writeText(sink: Sink, text: String) {
        sink.writeString(text)
    }
}

/** The built packet: a packet builder is its own readable packet once written. */
fun Buffer.build(): Source = this

/** Bytes left to read in a packet. */
fun Source.remaining(): Long {
    val source = this
    return if (source is Buffer) source.size else source.peek().let { peeked ->
        var count = 0L
        while (!peeked.exhausted()) {
            peeked.readByte()
            count++
        }
        count
    }
}

/** Appends every byte of a packet. */
fun Sink.writePacket(packet: Source) {
    transferFrom(packet)
}

/** The cipher pair of an established record layer; the send cipher's IV starts each record. */
class CipherSession(val sendCipher: Cipher, val receiveCipher: Cipher?)

/** The state of a client handshake that the ClientHello is written from. */
class TlsClientHandshake(val config: TLSConfig, val clientRandom: ByteArray)

/** TLS protocol versions with their wire codes. */
enum class TlsVersion(private val value: Int) {
    SSL3(0x0300),
    TLS10(0x0301),
    TLS11(0x0302),
    TLS12(0x0303),
    ;

    fun code(): Int = value
}

/** Hello extension types with their wire codes. */
enum class ExtensionType(private val value: Short) {
    SERVER_NAME(0),
    ELLIPTIC_CURVES(10),
    EC_POINT_FORMAT(11),
    SIGNATURE_ALGORITHMS(13),
    ;

    fun code(): Short = value
}

/** Hash algorithms of the signature algorithms extension. */
enum class HashAlgorithm(private val value: Byte) {
    SHA1(2),
    SHA256(4),
    SHA384(5),
    SHA512(6),
    ;

    fun code(): Byte = value
}

/** Signature algorithms of the signature algorithms extension. */
enum class SignAlgorithm(private val value: Byte) {
    RSA(1),
    ECDSA(3),
    ;

    fun code(): Byte = value
}

/** One (hash, signature) pair. */
class HashAndSign(val hash: HashAlgorithm, val sign: SignAlgorithm)

/** The signature algorithms offered in the ClientHello. */
object SignatureAlgorithms {
    val supported: List<HashAndSign> = listOf(
        HashAndSign(HashAlgorithm.SHA256, SignAlgorithm.ECDSA),
        HashAndSign(HashAlgorithm.SHA384, SignAlgorithm.ECDSA),
        HashAndSign(HashAlgorithm.SHA256, SignAlgorithm.RSA),
        HashAndSign(HashAlgorithm.SHA384, SignAlgorithm.RSA),
    )
}

/** Named elliptic curves with their wire codes. */
enum class NamedCurve(private val value: Short) {
    SECP256R1(23),
    SECP384R1(24),
    SECP521R1(25),
    ;

    fun code(): Short = value
}

/** The named curves offered in the ClientHello. */
object NamedCurves {
    val supported: List<NamedCurve> = NamedCurve.entries
}

/** EC point formats with their wire codes. */
enum class PointFormat(private val value: Byte) {
    UNCOMPRESSED(0),
    ;

    fun code(): Byte = value
}

/** The point formats offered in the ClientHello. */
object PointFormats {
    val supported: List<PointFormat> = PointFormat.entries
}

/** A pooled connection that is handed back when its call ends. */
fun interface ConnectionHandle {
    fun release()
}

/** A callback's outcome, read once it has run. */
class CallbackState {
    @Volatile
    var result: Any? = null
}

// ---- Ktor client (kinds 0 and 1) ----

/** The client configuration whose expectSuccess the validator takes over. */
typealias ClientConfig = HttpClientConfig<*>

/** The request's timeout settings, when the engine has the timeout capability. */
fun HttpRequestData.timeoutCapability(): HttpTimeoutConfig? = getCapabilityOrNull(HttpTimeoutCapability)

/** The default response validation: a status of 300 or more fails with the matching exception. */
class DefaultResponseValidator(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        val statusCode = response.status.value
        if (statusCode < 300) {
            return
        }
        val text = try {
            response.bodyAsText()
        } catch (e: Exception) {
            "<body failed decoding>"
        }
        throw when (statusCode) {
            in 300..399 -> RedirectResponseException(response, text)
            in 400..499 -> ClientRequestException(response, text)
            in 500..599 -> ServerResponseException(response, text)
            else -> ResponseException(response, text)
        }
    }
}

// ---- jobs and downloads (kinds 2 and 4) ----

/** Builds the cancellation that fails an engine job. */
object CancellationErrors {
    fun create(message: String, cause: Throwable?): CancellationException = CancellationException(message, cause)
}

/** A download's progress: bytes so far and the percentage of the total. */
data class Progress(val bytes: Long, val percentage: Int)

/** The observable progress of a download; an update succeeds when the expected value matches. */
class ProgressState {
    @Volatile
    var value: Progress? = null
        private set

    /** Sets [update] when [expected] is null (no check) or the current value. */
    @Synchronized
    fun updateState(expected: Progress?, update: Progress): Boolean {
        if (expected != null && expected != value) {
            return false
        }
        value = update
        return true
    }
}

/** A download with its total size and observable progress. */
class DownloadTask(val totalBytes: Long, val progressState: ProgressState = ProgressState())

// ---- navigation (kinds 25 and 26) ----

/** The navigator whose navigate result decides which back stack entry is kept. */
abstract class RouteNavigator {
    /** Navigates to [destination]; the destination navigated to, or null when none. */
    abstract fun navigate(destination: NavDestination): NavDestination?

    abstract fun state(): NavigatorState
}

/** The values of the controller that new back stack entries are created with. */
class NavigatorController(
    val context: Context?,
    val viewModelStore: NavViewModelStoreProvider?,
    private val lifecycleState: Lifecycle.State,
) {
    fun hostLifecycleState(): Lifecycle.State = lifecycleState
}

/** The navigator state of a controller. */
class ControllerNavigatorState(val controller: NavigatorController) : NavigatorState() {
    override fun createBackStackEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry =
        BackStackEntries.create(
            controller.context,
            destination,
            arguments,
            controller.hostLifecycleState(),
            controller.viewModelStore,
        )
}

/** Creates back stack entries. */
object BackStackEntries {
    fun create(
        context: Context?,
        destination: NavDestination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: NavViewModelStoreProvider?,
    ): NavBackStackEntry = NavBackStackEntry.create(
        context,
        destination,
        arguments,
        hostLifecycleState,
        viewModelStoreProvider,
    )
}

/** The entry's arguments. */
fun NavBackStackEntry.arguments(): Bundle? = arguments

/** The arguments with the destination's default values added. */
fun NavDestination.withDefaultArgs(arguments: Bundle?): Bundle? = addInDefaultArgs(arguments)

/** A query parameter of a deep link and the argument names it fills. */
class QueryParam(val paramRegex: String?, val argumentNames: List<String>)

/** The argument names of a deep link by where they appear. */
class DeepLink(
    val pathArgs: List<String>,
    val queryArgs: Lazy<Map<String, QueryParam>>,
    val fragmentArgs: Lazy<List<String>>,
)

// ---- Compose (kinds 10, 11, 15, 19) ----

/** Holds the registry that rememberSaveable values are checked against. */
class SaveableHolder(var registry: SaveableStateRegistry?)

/** An event that an updatable node takes. */
interface UpdateEvent

/** A node updated by events. */
fun interface UpdatableNode {
    fun update(event: UpdateEvent)
}

/** A node under construction; finish() ends its building. */
open class NodeBuilder {
    var finished: Boolean = false
        private set

    open fun finish() {
        finished = true
    }
}

/** The block that fills a node builder. */
typealias BuilderAction = (NodeBuilder) -> Unit

/** The values a scope read, each with the token of its last read. */
typealias ReadMap = HashMap<Any?, Int>

/** The reads recorded per scope while observing. */
class ObservedScopeMap {
    var currentScope: Any? = null
    var currentToken: Int = 0
    var currentReads: ReadMap? = null
    val scopeReads: MutableMap<Any, ReadMap> = HashMap()

    /** Records that [scope] read [value] under [token]. */
    fun recordRead(value: Any?, token: Int, scope: Any, reads: ReadMap) {
        reads[value] = token
        scopeReads[scope] = reads
    }
}

/** Observes state reads; reads are recorded under [lock] against the current scope map. */
class StateObserver {
    val lock: Any = Any()
    var currentScopeMap: ObservedScopeMap? = null
}

// ---- misc (kind 17) ----

/** Hex text of bytes. */
object Hex {
    private const val DIGITS = "0123456789abcdef"

    fun byteToHex(value: Byte): String {
        val v = value.toInt() and 0xFF
        return "${DIGITS[v ushr 4]}${DIGITS[v and 0x0F]}"
    }
}

/** Whether [value] can be saved; null always can. */
fun SaveableStateRegistry.canBeSaved(value: Any?): Boolean = value == null || canBeSaved(value)
