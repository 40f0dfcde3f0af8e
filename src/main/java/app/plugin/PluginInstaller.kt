/*
 * Builds an AppPlugin from a PluginConfig that the caller configures, then binds it into an
 * HttpClient. PluginEventHandler is registered under SharedKeys.statusKey and PluginRequestHandler
 * under ApplianceKeys.commandKey, and both receive the same plugin instance.
 */
package app.plugin

import appliance.ApplianceKeys
import attributes.PluginKey
import plugins.PluginEventHandler
import plugins.PluginRequestHandler
import plugins.PluginSpec
import shared.SharedKeys
import io.ktor.client.HttpClient

internal object PluginInstaller : PluginSpec<AppPlugin, PluginConfig> {
    override val key: PluginKey
        get() = AppPlugin.key

    override fun create(block: PluginConfig.() -> Unit): AppPlugin {
        // The block runs on a fresh config before settings and id are read, so values it leaves
        // unset keep the PluginConfig defaults.
        val cfg = PluginConfig().apply(block)
        return AppPlugin(cfg.settings, cfg.id)
    }

    override fun install(plugin: AppPlugin, scope: HttpClient) {
        scope.y.g(SharedKeys.statusKey) {
            PluginEventHandler.handle(plugin)
        }

        scope.N.g(ApplianceKeys.commandKey) {
            PluginRequestHandler.handle(plugin)
        }
    }
}
