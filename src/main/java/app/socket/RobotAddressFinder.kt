package app.socket

import app.broadcast.DiscoverySession
import app.broadcast.SubnetBroadcaster
import app.protocol.Header
import app.protocol.MessageType
import app.protocol.StringStringMapMessage
import app.ui10.logDebug
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Broadcasts a GET_ADDRESS_REQUEST and listens on UDP port 3000 for the GET_ADDRESS_RESPONSE
 * of the robot with [robotId]; returns its host address, or null if none was received.
 */
suspend fun CoroutineScope.findRobotAddress(
    connectivityServices: ConnectivityServices, robotId: String
): String? = (connectivityServices.state as DiscoverySession).run {
    // The broadcaster runs in its own IO scope, not this receiver scope, so it keeps going until
    // job is cancelled; the loop below cancels it on a match or exit.
    job = CoroutineScope(Dispatchers.IO).async(block = SubnetBroadcaster(MessageType.GET_ADDRESS_REQUEST, this))

    var robotAddress: String? = null
    try {
        DatagramSocket (3000, InetAddress.getByName("0.0.0.0")).also { it.broadcast= true }.use { socket ->
            while (robotAddress == null && currentCoroutineContext().isActive) {
                /** OPEN CHANNEL AND AWAIT THE PROPER RESPONSE **/
                DatagramPacket(ByteArray(63), 63).also { packet: DatagramPacket ->
                    socket.receive(packet)

                    /** PARSES RESPONSE **/
                    // the first 24 bytes are the header, the rest is the payload
                    Header().apply { parse(packet.data.copyOf().copyOfRange(0, 24)) }.also { header: Header ->
                        if (header.minor == MessageType.GET_ADDRESS_RESPONSE) {
                            // Payload is bytes 24 to 63 of the 63-byte buffer, so a longer
                            // response is cut at 39 payload bytes.
                            val payload: StringStringMapMessage = StringStringMapMessage(
                                header = header, byteSublistPayload = packet.data.copyOf().copyOfRange(24, 63)
                            )
                            // Responses from other robots are skipped and the loop keeps
                            // listening.
                            if (payload.map["RobotID"] == robotId) {
                                robotAddress = packet.address.hostAddress

                                job?.cancel()
                            }
                        }
                    }
                }
            }
            job?.cancel()
        }

    } catch (e: Exception) {
        // Any socket or parse failure ends the search and yields null.
        log.logDebug("${DiscoverySession::class.simpleName} Couldn't read UDP answer. ${e.message}")
        job?.cancel()
    }

    return robotAddress
}
