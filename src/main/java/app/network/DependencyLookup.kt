package app.network

import app.connectivity.LogWriter
import app.connectivity2.DatadogLogger
import app.screens2.SettingsScreens3 as KoinHolder
import app.setup.provisioning.ProvisioningUiFactory

/**
 * 의존성 조회 람다 (() -> Any?)
 *
 * 용도:
 *   - kind 0: LogWriter 의존성 조회
 *   - 그 외: DatadogLogger 의존성 조회
 *
 * 반환: Any? (조회된 의존성 객체)
 */
class DependencyLookup(
    owner: ProvisioningUiFactory,
    private val kind: Int,
) : () -> Any? {
    /**
     * Both branches resolve from the Koin root scope with no qualifier and no parameters; the
     * owner argument is never used.
     */
    override fun invoke(): Any? {
        val koin = KoinHolder.koin
        return when (kind) {
            0 -> {
                val type = LogWriter::class
                val scope = null
                val params = null
                // If LogWriter has no definition in the root scope, this call fails at lookup time
                // instead of returning null.
                koin.scopeRegistry.rootScope.get(type, scope, params)
            }
            else -> {
                val type = DatadogLogger::class
                val scope = null
                val params = null
                koin.scopeRegistry.rootScope.get(type, scope, params)
            }
        }
    }
}
