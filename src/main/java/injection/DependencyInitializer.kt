package injection

import alexa.AlexaLinkClient
import alexa.CacheConfig
import app.account.AccountRepository as AccountLinkStore
import app.auth2.AuthRepository
import org.koin.core.component.KoinComponent
import platform.AppConfig
import platform.WebNavigator
import results.LinkResult

/**
 * The lazily made dependencies of auth2.AlexaAccountLinker, by number: 1 the account store (the
 * session), 2 the web navigator, 3 the last link's result (none yet), 4 the token provider, 5 the
 * profile API, 6 the skill API, 7 the cache entry of the redirect's code, 8 the auth code
 * repository, 9 the token exchange, 10 the credentials, 11 the app's OAuth client, 12 the account
 * repository. The link calls (4, 5, 6, 8, 9, 10, 12) are one client of the cloud, [AlexaLinkClient].
 */
class DependencyInitializer(private val component: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val koin = component.getKoin()
        return when (kind) {
            1 -> koin.get<AuthRepository>()
            2 -> koin.get<WebNavigator>()
            3 -> LinkResult(false)
            7 -> {
                val binding = koin.get<AccountLinkStore>().codeBinding.value
                CacheConfig(binding.cacheManager, binding.key)
            }
            11 -> AppConfig()
            else -> koin.get<AlexaLinkClient>()
        }
    }
}
