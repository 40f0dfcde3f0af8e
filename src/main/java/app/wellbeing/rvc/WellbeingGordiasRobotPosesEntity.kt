/*
 * Holds the decoded list of robot poses, which is null when the Poses key was absent or null.
 */
package app.wellbeing.rvc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GordiasRobotPosesSerializer::class)
data class WellbeingGordiasRobotPosesEntity(
    val poses: List<WellbeingGordiasRobotPositionEntity>? = null
) {
    companion object {
        /**
         * This single-entry array is read at index 0 by both GordiasRobotPosesSerializer methods.
         * Each list item goes through GordiasRobotPositionSerializer, so one item missing a key
         * fails the whole list.
         */
        val posesSerializers = arrayOf<KSerializer<List<WellbeingGordiasRobotPositionEntity>>>(ListSerializer(GordiasRobotPositionSerializer))
    }
}
