/*
 * Answers task questions about appliances: which enabled task belongs to an appliance, which types
 * are wellbeing ones, and whether an appliance is supported. For fridges, support depends on two
 * feature flags read through Koin and on the fridge's calneTec family. Every other appliance is
 * supported unless its type is in applianceTypes.
 */
package app.tasks

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.coldstorage.FridgeAppliance
import app.coldstorage.PowerState
import app.task.TaskItem
import app.ui10.ApplianceHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ApplianceUtils : KoinComponent {

    // Appliance types that are never treated as supported here
    val applianceTypes = listOf(
        ApplianceType.TumbleDryer,
        ApplianceType.WashingMachine,
        ApplianceType.WasherDryer,
        ApplianceType.Fridge,
        ApplianceType.Oven,
        ApplianceType.DualOven,
        ApplianceType.Unsupported,
        ApplianceType.Dishwasher,
        ApplianceType.Hob,
        ApplianceType.Hood
    )

    /**
     * Returns the first enabled task in list order whose applianceId matches, skipping disabled
     * matches; an empty list or no match gives null.
     */
    fun findAppliance(
        applianceId: String,
        tasks: List<TaskItem>
    ): TaskItem? {
        tasks.forEach {
            if (it.applianceId == applianceId && it.isEnabled) return it
        }
        return null
    }

    fun isWellbeingAppliance(applianceType: ApplianceType): Boolean {
        return applianceType in listOf(
            ApplianceType.WellbeingDehumidifier,
            ApplianceType.WellbeingLegacyAC,
            ApplianceType.WellbeingCombiAc
        )
    }

    /**
     * A null appliance is unsupported, and fridges are decided by the branch below without
     * reaching the type list.
     */
    fun isApplianceSupported(appliance: Appliance?): Boolean {
        if (appliance == null) return false

        if (appliance is FridgeAppliance) {
            val featureToggleManager = get<FeatureToggleManager>()
            val isModeFeatureEnabled = featureToggleManager.getBooleanFeature(FeatureFlag.FLAG_FRIDGE_VACATION_HOLIDAY_MODE)
            val isTasksFeatureEnabled = featureToggleManager.getBooleanFeature(FeatureFlag.FLAG_FRIDGE_TASKS)
            val calneTec = appliance.calneTec

            return when {
                // A built-in bottom freezer needs only the tasks flag. The four freestanding
                // families need the vacation-mode flag, a vacationMode other than UNKNOWN and a
                // null restModeState. Any other fridge family is unsupported, and the first
                // matching helper decides.
                ApplianceHelpers.isBuiltInBottomFreezer(calneTec) -> isTasksFeatureEnabled
                (ApplianceHelpers.isFreestandingBottomFreezer(calneTec) ||
                        ApplianceHelpers.isFreestandingRefrigerator(calneTec) ||
                        ApplianceHelpers.isFreestandingFreezer(calneTec) ||
                        ApplianceHelpers.isFreestandingMultidoor(calneTec)) -> {
                    isModeFeatureEnabled && appliance.vacationMode != PowerState.UNKNOWN && appliance.restModeState == null
                }
                else -> false
            }
        }

        return !applianceTypes.contains(appliance.type)
    }
}
