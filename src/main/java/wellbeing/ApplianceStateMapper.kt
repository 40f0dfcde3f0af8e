/*
 * Maps a nullable Boolean to the first DisplayState whose booleanState equals it, or NotSet if
 * none does.
 */
package wellbeing

object ApplianceStateMapper {
    fun fromBoolean(booleanValue: Boolean?): DisplayState {
        return DisplayState.values()
            .firstOrNull { it.booleanState == booleanValue }
            ?: DisplayState.NotSet
    }
}
