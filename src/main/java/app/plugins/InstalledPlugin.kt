/*
 * Holds a plugin's config, key and install block, and runs its cleanup function when closed.
 */
package app.plugins

import java.io.Closeable

import kotlin.jvm.internal.Lambda

class InstalledPlugin(val config: Any, val key: String, val installBlock: Function1<Any?, Any?>) : Closeable {
    /**
     * Stays a no-op until `PluginFeature.setup` replaces it with the builder's cleanup.
     */
    var cleanup: Lambda<*> = UnitSupplier.DEFAULT_PLUGIN_CLEANUP

    override fun close() {
        (cleanup as Function0<*>).invoke()
    }
}
