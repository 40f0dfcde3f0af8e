package app.ui10

import app.api.Keys
import app.appliance.hob.ApplianceData
import app.appliance.model.ConnectionState
import app.coldstorage.FridgeCavity
import app.coldstorage.PowerState
import app.connectivity2.LabelResolver

/** Whether the boost mode of [cavity] is on; false without the cavity. */
fun NavDestination.Companion.isEnabled(cavity: FridgeCavity?): Boolean = cavity?.boostModeState == PowerState.ON

/**
 * The header of a hob's status card: an error, a firmware upgrade and unavailability win in that
 * order; otherwise cooking while the hob is on, else off.
 */
fun NavDestination.Companion.titleFor(languageService: LabelResolver, applianceData: ApplianceData): String =
    languageService.resolveLabel(
        when {
            applianceData.errors.isNotEmpty() -> Keys.keyOf("Error_SomethingWentWrong_Title")
            applianceData.connectionState == ConnectionState.Updating -> Keys.keyOf("RVCStatus_FWUpgrade_Title")
            applianceData.connectionState == ConnectionState.NotSet ||
                applianceData.connectionState == ConnectionState.Disconnected -> Keys.keyOf("Appliance_Unavailable_Header")
            applianceData.isApplianceOn -> Keys.keyOf("Status_Hob_Cooking")
            else -> Keys.keyOf("General_Status_Off")
        }
    )
