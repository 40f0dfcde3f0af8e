// Adapter, not library code: the R8-merged instance factory (Dagger's InstanceFactory) under the name
// the code gives it: a provider of the one [instance] it was built with ([kind] picks the merged form).
package app.dispatch2

import javax.inject.Provider

class TileProvider(private val instance: Any?, @JvmField val kind: Int) : Provider<Any?> {
    override fun get(): Any? = instance
}
