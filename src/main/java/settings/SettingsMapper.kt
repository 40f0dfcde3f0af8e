package settings

import cleaning.ApplianceWrapper
import cleaning.CleaningSettings

/** What the robot's settings screens show of a robot. */
object SettingsMapper {
    /** The cleaning settings the robot reports (privacy, dirt recognition ...), null where it reports none. */
    fun displayInfo(appliance: ApplianceWrapper): CleaningSettings? = appliance.cleaningSettings
}
