// Adapter, not library code: the R8-merged names of two generated Dagger factories of a library's
// component graph that the code only builds: b_2.b the shared factory instance, d_2 a factory over
// the given provider (it hands that provider's value on).
package sx

import javax.inject.Provider

class b_2 private constructor() : Provider<Any?> {
    override fun get(): Any? = null

    companion object {
        @JvmField
        val b: b_2 = b_2()
    }
}

class d_2(private val source: Any?) : Provider<Any?> {
    override fun get(): Any? = (source as? Provider<*>)?.get() ?: source
}
