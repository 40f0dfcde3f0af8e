/*
 * Announces the device on the local subnet once a second: each pass builds a header-only message,
 * works out the broadcast address from the Wi-Fi DHCP info and sends it over UDP until the scope
 * stops being active.
 */
package app.broadcast

import android.content.Context
import android.net.wifi.WifiManager
import app.protocol.HeaderOnlyMessage
import app.protocol.MessageType
import app.ui10.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class SubnetBroadcaster(private val netConfig: MessageType, private val contextHolder: DiscoverySession) {

    suspend fun broadcast (scope: CoroutineScope) {
        var socket: DatagramSocket? = null
        try {
            // Any exception, including a missing context, ends the loop; it is logged, not
            // retried.
            while (scope.isActive) {
                socket = DatagramSocket().apply {
                    broadcast = true
                }

                val message = HeaderOnlyMessage(netConfig)
                message.setSequence(0x0bb8)
                message.header.flags.value = 1

                val data = message.serialize()

                val buffer = data.copyOf()
                val bufferLenght = buffer.size

                val wifiManager = contextHolder.context?.getSystemService(Context.WIFI_SERVICE) as WifiManager

                // Calculate the broadcast address manually
                val dhcp = wifiManager.dhcpInfo
                val broadcast = (dhcp.ipAddress and dhcp.netmask) or (dhcp.netmask.inv())
                val quads = ByteArray(4)
                // Byte k takes bits 8k to 8k+7, so the lowest byte of the int becomes the first
                // octet.
                for (k in 0..3) quads[k] = ((broadcast shr k * 8) and 0xFF).toByte()
                val broadcastAddress = InetAddress.getByAddress(quads)


                val packet = DatagramPacket(
                    buffer,
                    bufferLenght,
                    broadcastAddress,
                    0x0bb8
                )

                socket.send(packet)
                socket.close()

                delay(1000)
            }
        } catch (e: Exception) {
            contextHolder.logger.logDebug("${DiscoverySession::class.simpleName} Couldn't broadcast UDP message. ${e.message}")
        } finally {
            // Closes the socket left open when an exception hits between its creation and its
            // close.
            socket?.close()
        }
    }

}
