/*
 * Represents the successful case of a ValueSupplier; get returns the stored data unchanged.
 */
package app.support

data class Success<T>(
    val data: T
) : ValueSupplier<T> {

    override fun get(): T = data
}
