// Adapter, not library code: the R8-merged name of Dagger's DoubleCheck.provider (a): a provider
// that asks the given one once and keeps its value; anything that is not a provider is kept as is.
package xx

import javax.inject.Provider

object e_2 {
    fun a(delegate: Any): Any {
        if (delegate !is Provider<*>) return delegate
        return object : Provider<Any?> {
            private val value by lazy { delegate.get() }
            override fun get(): Any? = value
        }
    }
}
