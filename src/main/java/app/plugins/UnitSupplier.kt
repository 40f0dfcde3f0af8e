/*
 * A zero-argument function that returns `Unit` for every variant. The two shared instances are the
 * default cleanups used by `PluginBuilder` and `InstalledPlugin`.
 */
package app.plugins

import kotlin.jvm.internal.Lambda

class UnitSupplier(arity: Int, val variant: Int) : Lambda<Any>(arity),
    Function0<Any> {
    override fun invoke(): Any {
        return when (variant) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val DEFAULT_BUILDER_CLEANUP = UnitSupplier(0, 0)

        @JvmField
        val DEFAULT_PLUGIN_CLEANUP = UnitSupplier(0, 1)
    }
}
