/*
 * Represents the failed case of a ValueSupplier by carrying an error; get always returns null.
 */
package app.support

data class Failure<T>(
    val error: OneError
) : ValueSupplier<T> {

    override fun get(): T? = null
}
