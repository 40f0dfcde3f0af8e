/*
 * Configures an HTTP client in two steps that share one factory. Kind 0 wraps the engine
 * configuration with a response handler, installs two plugins and turns on expectSuccess. The
 * plugin installed under InstallKey is a kind 1 instance of this same class, which sets that
 * installer's mode to ALL and attaches a DispatchHolder built from the factory's tracker and error
 * resolver.
 */
package app.network

import app.core.DispatchHolder
import app.engine.ResponseHandlerWrapper
import app.http.ConnectionMode
import app.http.HttpClientConfig
import app.http.InstallKey
import app.http.InstallerScope
import app.http.PluginKey
import app.remote.LambdaDispatcher
import app.setup.provisioning.ProvisioningUiFactory

/**
 * 네트워크 클라이언트 설정 람다 ((Any) -> Unit)
 *
 * 용도:
 *   - kind 0: HTTP 클라이언트 설정 (엔진 설정 래핑, 플러그인 설치, expectSuccess 활성화)
 *   - 그 외: 설치된 플러그인 설정 (모드 ALL, 핸들러 지정)
 */
class ClientConfigurer(
    private val factory: ProvisioningUiFactory,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val config = p1 as HttpClientConfig
                val filter = LambdaDispatcher(11)
                val wrapper = ResponseHandlerWrapper(config.engineConfig, filter)
                config.engineConfig = wrapper
                val plugin = LambdaDispatcher(12)
                config.install(PluginKey, plugin)
                // Passes on the same factory so that the installer's handler is built from it.
                val logger = ClientConfigurer(factory, 1)
                config.install(InstallKey, logger)
                config.expectSuccess = true
            }
            else -> {
                val builder = p1 as InstallerScope
                builder.mode = ConnectionMode.ALL
                val client = DispatchHolder(
                    factory.getTracker(),
                    factory.getErrorResolver(),
                )
                builder.handler = client
            }
        }
    }
}
