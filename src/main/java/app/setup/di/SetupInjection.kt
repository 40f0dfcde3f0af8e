package app.setup.di

import app.connectivity.EnrolmentProviderRepository
import app.connectivity.MobileDataChecker
import app.pairing.setupConnection
import org.koin.core.component.KoinComponent

/**
 * The Wi-Fi setup's dependencies for its fourth device type (WifiSetupUiProvider(4), which the
 * Wi-Fi handler NetworkProbeEmitter reads), resolved when first read, by [kind]: 11 is the setup
 * connection that keeps the chosen network (shared by the Wi-Fi handlers), any other the checker of
 * the phone's mobile data.
 */
class SetupInjection(private val owner: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11 -> setupConnection(owner.getKoin().get<EnrolmentProviderRepository>())
        else -> owner.getKoin().get<MobileDataChecker>()
    }
}
