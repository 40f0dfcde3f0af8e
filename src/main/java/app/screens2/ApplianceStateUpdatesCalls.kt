package app.screens2

import app.screens2.isVersionBelow43 as versionBelow43

/** The setup checks of ApplianceStateUpdates.kt under the object name their callers give them. */
object ApplianceStateUpdates {
    /** Whether the appliance's software [version] is below 43 (see the file's own function). */
    @JvmStatic
    fun isVersionBelow43(version: String?): Boolean = versionBelow43(version)

    /** Whether [revision] is an onboarding step the setup knows (steps 1 to 9, onboarding start to cloud connected). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isSupportedRevision(setupState: Any?, revision: Int): Boolean = revision in 1..9
}
