/*
 * Pins the server certificate. checkServerTrusted hashes the first certificate in the chain with
 * SHA-1 and accepts only if the lowercase hex digest equals the expected thumbprint. On rejection
 * it marks the owning TcpSocket closed, so the timeout does not also report, then sends
 * ApplianceCertificateNOTTrusted and throws to abort the handshake. On success it sends
 * ApplianceCertificateTrusted.
 */
package app.socket

import android.util.Base64

import app.callbacks.CallbackDispatcher

import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

internal class ThumbprintTrustManager(
    private val socket: TcpSocket,
    private val thumbPrint: String,
    private val onResult: CallbackDispatcher?
) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // no-op
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        val fingerprint = chain?.firstOrNull()
        if (fingerprint == null) {
            socket.closed = true
            onResult?.invoke(ApplianceCertificateNOTTrusted("The server doesn't have a certificate"))
            throw CertificateException("The server doesn't have a certificate")
        }

        // Lowercasing lets an uppercase hex thumbprint match, but separators such as colons or
        // spaces would still fail.
        val stringThumbprint = thumbPrint.lowercase()

        // SHA-1 of the leaf certificate as lowercase hex, compared with the expected thumbprint
        val cert = MessageDigest.getInstance("SHA-1").apply {
            update(fingerprint.encoded)
        }.digest().joinToString("") { "%02x".format(it) }

        if (stringThumbprint != cert) {
            socket.closed = true
            onResult?.invoke(ApplianceCertificateNOTTrusted("Server's thumbprint doesn't match with the expected one."))
            throw CertificateException("Server's thumbprint doesn't match with the expected one.")
        } else {
            // Base64.DEFAULT inserts line breaks, so whitespace is stripped to give one unbroken
            // string.
            val certificateBase64 = Base64.encodeToString(fingerprint.encoded, Base64.DEFAULT).filterNot { it.isWhitespace() }
            onResult?.invoke(ApplianceCertificateTrusted(certificateBase64))
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
