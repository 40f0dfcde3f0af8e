package app.socket

import android.app.Application
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The appliance's TLS check on a local connection (as TcpSocket.connect builds it): the server's own
 * certificate must have the expected SHA-1 thumbprint, else the handshake fails and the socket is
 * marked closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThumbprintTrustManagerTest {

    private val certificates: List<X509Certificate> = KeyStore.getInstance(KeyStore.getDefaultType()).run {
        File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { load(it, null) }
        aliases().toList().mapNotNull { getCertificate(it) as? X509Certificate }.take(2)
    }

    private fun thumbprint(cert: X509Certificate) =
        MessageDigest.getInstance("SHA-1").digest(cert.encoded).joinToString("") { "%02x".format(it) }

    @Test
    fun theLeafWithTheExpectedThumbprintInAnyCaseIsTrusted() {
        val socket = TcpSocket()
        val manager = ThumbprintTrustManager(socket, thumbprint(certificates[0]).uppercase(), null)

        manager.checkServerTrusted(arrayOf(certificates[0], certificates[1]), "RSA")

        assertFalse(socket.closed)
    }

    @Test
    fun anotherLeafOrNoCertificateIsRejectedAndClosesTheSocket() {
        val socket = TcpSocket()
        val manager = ThumbprintTrustManager(socket, thumbprint(certificates[0]), null)

        // Only the server's own certificate counts, not one further up the chain.
        assertThrows(CertificateException::class.java) {
            manager.checkServerTrusted(arrayOf(certificates[1], certificates[0]), "RSA")
        }
        assertTrue(socket.closed)

        val other = TcpSocket()
        assertThrows(CertificateException::class.java) {
            ThumbprintTrustManager(other, thumbprint(certificates[0]), null).checkServerTrusted(arrayOf(), "RSA")
        }
        assertTrue(other.closed)
    }
}
