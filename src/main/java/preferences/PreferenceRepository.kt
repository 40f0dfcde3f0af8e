package preferences

/** A preference that is on or off and may wait for confirmation. */
interface PreferenceRepository {
    suspend fun isEnabled(): Boolean

    suspend fun isPending(): Boolean
}
