package jsonutils

/** Checks of what a provider hands out. */
object ProvisionChecks {
    /** Fails when a provider handed out null. */
    @JvmStatic
    fun <T> checkProvidesNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
