package diagnostics

import java.io.Serializable

/**
 * Receives what the profile installer reports (app.checkout.models.PaymentModelSerializer logs
 * it): that the profile it found is compressed, and the result [code] of an install with its data.
 */
interface DiagnosticCallback {
    fun onDiagnosticCompressed()

    fun onInstallResult(code: Int, data: Serializable?)
}
