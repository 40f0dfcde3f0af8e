/*
 * Sent to the callback once the server's leaf certificate matches the expected thumbprint. It
 * carries that certificate's encoded bytes as Base64 with all whitespace removed.
 */
package app.socket

internal class ApplianceCertificateTrusted(
    val certificateRawDataBase64: String,
) : FillElementCompanion() {

    /**
     * Two instances are equal when their Base64 strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplianceCertificateTrusted) return false

        if (certificateRawDataBase64 != other.certificateRawDataBase64) return false

        return true
    }

    override fun hashCode(): Int {
        return certificateRawDataBase64.hashCode()
    }

    override fun toString(): String {
        return "ApplianceCertificateTrusted(certificateRawDataBase64=$certificateRawDataBase64)"
    }
}
