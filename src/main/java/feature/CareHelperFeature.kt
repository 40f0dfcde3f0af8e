package feature

import app.elneto.CleaningHelpTopic
import app.elneto.MaintenanceGuideContainer
import helpcontent.ApplianceStateChange

/** A care appliance's help: its cleaning topics, the content of each, and whether the rinse hint shows. */
interface CareHelperFeature {
    fun getHelpContent(action: CleaningHelpTopic): ApplianceStateChange

    fun getHelpTopics(): List<MaintenanceGuideContainer>

    fun isRinseEnabled(): Boolean
}
