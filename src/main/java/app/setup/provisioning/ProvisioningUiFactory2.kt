package app.setup.provisioning

import app.connectivity2.DatadogLogger
import io.ktor.client.HttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The request helper of the ECP provisioning client: the HTTP client its calls go through and the
 * logger they report to, both from Koin on each call. [kind] is the variant the client builds it as.
 */
class ProvisioningUiFactory2(val kind: Int) : KoinComponent {
    /** The HTTP client the appliance calls go through. */
    fun client(): HttpClient = get()

    /** The logger the calls report to. */
    fun logger(): DatadogLogger = get()
}
