package app.support

data class Success(
    val data: Any
) : ValueSupplier {

    /**
     * Returns the wrapped non-null data as Any?, matching the ValueSupplier contract.
     */
    override fun get(): Any? = data
}
