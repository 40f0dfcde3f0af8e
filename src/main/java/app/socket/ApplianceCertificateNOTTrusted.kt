/*
 * Carries the error text sent when a server certificate is rejected; ThumbprintTrustManager passes
 * it to the callback just before it throws.
 */
package app.socket

internal class ApplianceCertificateNOTTrusted(
    val errorMessage: String,
) : FillElementCompanion() {

    /**
     * Equality and hash depend only on the message text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplianceCertificateNOTTrusted) return false

        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return errorMessage.hashCode()
    }

    override fun toString(): String {
        return "ApplianceCertificateNOTTrusted(errorMessage=$errorMessage)"
    }
}
