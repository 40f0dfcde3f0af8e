/*
 * Creates a new SecureRandom on every invocation, whatever kind it was built with.
 */
package app.random

import java.security.SecureRandom

class SecureRandomSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return SecureRandom()
    }

    companion object {
        @JvmField
        val INSTANCE = SecureRandomSupplier(0)
    }
}
