/*
 * Returns null on every invocation, whatever kind it was built with.
 */
package app.nulls

class NullSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullSupplier(0)
    }
}
