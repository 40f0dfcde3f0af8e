/*
 * Plugin factory whose `install` runs the configuration block on `Unit` and wraps the result in an
 * `InstalledPlugin`. `setup` then builds a `PluginBuilder`, runs the install block on it, and
 * copies the builder's cleanup onto the plugin. It then installs each registered hook into the
 * client. `setup` needs an `InstalledPlugin`, so `install` must run first.
 */
package app.plugins

import hooks.PluginFactory
import io.ktor.client.HttpClient
import keys.PluginKey

import java.util.ArrayList

class PluginFeature(private val key: String, val installBlock: Function1<Any?, Any?>) : PluginFactory {
    val pluginKey = PluginKey(key)

    override fun install(block: Function1<Any?, Any?>): Any {
        val config = Unit
        block.invoke(config)
        return InstalledPlugin(config, key, installBlock)
    }

    override fun getKey(): PluginKey {
        return pluginKey
    }

    override fun setup(plugin: Any, scope: HttpClient) {
        val installed = plugin as InstalledPlugin
        val builder = PluginBuilder(PluginKey(installed.key), scope, installed.config)
        installed.installBlock.invoke(builder)
        installed.cleanup = builder.cleanup
        // Any element that is not a `HookRegistration` makes the loop fail with
        // `ClassCastException`.
        for (registration in builder.interceptors as ArrayList<HookRegistration>) {
            registration.hook.install(scope, registration.handler)
        }
    }
}
