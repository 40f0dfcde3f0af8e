/*
 * Collects what a plugin's install block sets up: the config it sees, the interceptors it
 * registers and a cleanup. The key and client arguments are not kept.
 */
package app.plugins

import io.ktor.client.HttpClient
import keys.PluginKey

import java.util.ArrayList

class PluginBuilder(pluginKey: PluginKey?, client: HttpClient, pluginConfig: Any) {
    val config: Any = pluginConfig

    /**
     * Read back by `PluginFeature.setup`, which treats every element as a `HookRegistration`.
     */
    val interceptors: ArrayList<Any> = ArrayList()
    val cleanup: UnitSupplier = UnitSupplier.DEFAULT_BUILDER_CLEANUP
}
