package util

object NullChecks {
    /** Fails when a provided value is null. */
    fun checkProvided(value: Any?) {
        checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
    }
}
