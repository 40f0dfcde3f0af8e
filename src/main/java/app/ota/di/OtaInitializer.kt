package app.ota.di

import app.auth.network.AuthApiClient
import app.ota.OtaInfoFetcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Lazy initializer of the update middleware (ProvisioningRepository, role 2): index 23 builds
 * the client that reads an appliance's firmware update information ([OtaInfoFetcher]).
 */
class OtaInitializer(private val owner: Any?, private val index: Int) : () -> Any?, KoinComponent {
    override fun invoke(): Any? = when (index) {
        23 -> OtaInfoFetcher(get<AuthApiClient>())
        else -> null
    }
}
