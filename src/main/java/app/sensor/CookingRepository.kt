package app.sensor

import app.api.textKey
import app.connectivity2.localized
import app.support.Success
import repository.AssistedCookingRepository

/** The oven's cooking settings repository, as OvenTemperatureViewModel and OvenStatusProvider take it from Koin. */
class CookingRepository(private val programs: AssistedCookingRepository = AssistedCookingRepository()) {

    /**
     * The status text of the assisted program [programName] running on appliance [applianceId]: the
     * title of the program's node; where the program is [unsupported] for the cavity, or has no
     * title, the generic heating-up text.
     */
    suspend fun getStatusText(applianceId: String, programName: String, unsupported: Boolean): String {
        if (!unsupported) {
            val title = programs.fetchNodeTitle(applianceId, programName)
            if (title is Success && title.data.isNotEmpty()) return title.data
        }
        return textKey("Status_HeatingUp_Title").localized()
    }

    /**
     * The status text of the program running in [cavity] of [oven]: as [getStatusText] gives it for
     * the cavity's program name (a cavity without a program name counts as unsupported).
     */
    suspend fun cavityDetails(oven: appliance.oven.OvenStatus, cavity: appliance.oven.OvenCavity): String {
        val programName = cavity.programName
        return getStatusText(oven.id, programName ?: "", programName == null)
    }

    /**
     * The setting value of program [programId] at the option path [attributes]: the name of the
     * node at that path of the program's tree, null where the tree has none. [hasFlow] tells
     * whether the setting comes from the program's cooking flow; the tree's node serves both.
     */
    suspend fun findSettingValue(programId: String, attributes: List<String>, @Suppress("UNUSED_PARAMETER") hasFlow: Boolean): String? =
        (programs.fetchNode(programId, (listOf(programId) + attributes).joinToString("/")) as? Success)?.data?.name

    /**
     * The default setting of node [nodeName] of program [programId]: the name of the node's first
     * child, null where it has none. [hasFlow] as in [findSettingValue].
     */
    suspend fun findDefaultSetting(programId: String, nodeName: String, @Suppress("UNUSED_PARAMETER") hasFlow: Boolean): String? =
        (programs.fetchChildNodes(programId, "$programId/$nodeName") as? Success)?.data?.firstOrNull()?.name
}
