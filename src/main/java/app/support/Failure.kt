package app.support

data class Failure(
    val error: OneError
) : ValueSupplier {

    /**
     * A failure carries no value, so get always returns null; the cause is in error.
     */
    override fun get(): Any? = null
}
