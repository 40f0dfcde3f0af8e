// Stand-in, not app code: the appliance cloud's live event socket, part of the cloud's stand-in
// server (CloudServer). A plain WebSocket server (RFC 6455, text frames) on its own port of this
// machine: after a command changes an appliance's state, it sends the changed properties to every
// open socket that asked for that appliance (the "appliances" header of the opening request, a JSON
// list of {"applianceId": ..}; none: all appliances), in the socket message's shape:
// {"Payload":{"Appliances":[{"ApplianceId":..,"Metrics":[{"Name":..,"Value":..,"Timestamp":..}]}]}}.
// A property inside an object of the state is named with its path ("fridge/targetTemperatureC").
package cloud

import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CloudSocket(port: Int = 0) {

    private class Client(val socket: Socket, val out: OutputStream, val appliances: Set<String>)

    private val serverSocket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<Client>()
    @Volatile private var running = false

    /** The socket's address, e.g. `ws://127.0.0.1:40124`. */
    val url: String get() = "ws://127.0.0.1:${serverSocket.localPort}"

    /** How many sockets are open now. */
    val openSockets: Int get() = clients.size

    fun start() {
        running = true
        thread(isDaemon = true, name = "cloud-stand-in-socket") {
            while (running) {
                val socket = runCatching { serverSocket.accept() }.getOrNull() ?: break
                thread(isDaemon = true, name = "cloud-stand-in-socket-client") { serve(socket) }
            }
        }
    }

    fun stop() {
        running = false
        runCatching { serverSocket.close() }
        clients.forEach { runCatching { it.socket.close() } }
        clients.clear()
    }

    /** Sends the properties [changes] of the appliance [applianceId] to the sockets that follow it. */
    fun send(applianceId: String, changes: JsonObject) {
        val now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString()
        val message = buildJsonObject {
            put("Payload", buildJsonObject {
                put("Appliances", buildJsonArray {
                    add(buildJsonObject {
                        put("ApplianceId", applianceId)
                        put("Metrics", JsonArray(flatten("", changes).map { (name, value) ->
                            buildJsonObject {
                                put("Name", name)
                                put("Value", value)
                                put("Timestamp", now)
                            }
                        }))
                    })
                })
            })
        }.toString()
        for (client in clients) {
            if (client.appliances.isNotEmpty() && applianceId !in client.appliances) continue
            val sent = runCatching { synchronized(client.out) { frame(client.out, 0x1, message.toByteArray()) } }
            if (sent.isFailure) drop(client)
        }
    }

    private fun flatten(prefix: String, obj: JsonObject): List<Pair<String, JsonElement>> = obj.flatMap { (key, value) ->
        val name = if (prefix.isEmpty()) key else "$prefix/$key"
        if (value is JsonObject) flatten(name, value) else listOf(name to value)
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream()
        val out = socket.getOutputStream()
        val headers = readHeaders(input) ?: return socket.close()
        val key = headers["sec-websocket-key"] ?: return socket.close()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        out.write(
            ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray()
        )
        out.flush()
        val appliances = runCatching {
            (Json.parseToJsonElement(headers["appliances"].orEmpty()) as JsonArray).mapNotNull {
                ((it as? JsonObject)?.get("applianceId") as? JsonPrimitive)?.content
            }.toSet()
        }.getOrDefault(emptySet())
        val client = Client(socket, out, appliances)
        clients += client
        try {
            while (true) {
                val (opcode, payload) = readFrame(input) ?: break
                when (opcode) {
                    0x8 -> { synchronized(out) { frame(out, 0x8, payload) }; break }
                    0x9 -> synchronized(out) { frame(out, 0xA, payload) }
                }
            }
        } catch (_: Exception) {
        } finally {
            drop(client)
        }
    }

    private fun drop(client: Client) {
        clients.remove(client)
        runCatching { client.socket.close() }
    }

    private fun readHeaders(input: InputStream): Map<String, String>? {
        val lines = ArrayList<String>()
        val line = StringBuilder()
        while (true) {
            val b = input.read()
            if (b < 0) return null
            if (b == '\n'.code) {
                val text = line.toString().trimEnd('\r')
                if (text.isEmpty()) break
                lines += text
                line.clear()
            } else line.append(b.toChar())
        }
        return lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
    }

    /** One frame from the client (masked, as clients send them): its opcode and payload, or null at the end. */
    private fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
        val first = input.read()
        val second = input.read()
        if (first < 0 || second < 0) return null
        var length = (second and 0x7F).toLong()
        if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
        else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
        val mask = if (second and 0x80 != 0) ByteArray(4) { input.read().toByte() } else null
        val payload = input.readNBytes(length.toInt())
        if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
        return (first and 0x0F) to payload
    }

    /** Writes one unmasked, final frame (as a server sends them). */
    private fun frame(out: OutputStream, opcode: Int, payload: ByteArray) {
        out.write(0x80 or opcode)
        when {
            payload.size < 126 -> out.write(payload.size)
            payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xFF) }
            else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xFF).toInt()) }
        }
        out.write(payload)
        out.flush()
    }
}
