package app.ui.cleaning

import app.actions2.ActionViewModel
import app.appliance32.SetCarpetBoost
import app.result.RvcApplianceController
import cleaning.ApplianceWrapper
import cleaning.CleaningSettings

/** The appliance the controller was made for (its robot cleaner, for a robot's controller). */
internal val RvcApplianceController.data: Any get() = subject

/** Whether the robot keeps off carpets (its carpet mode). */
internal val CleaningSettings.carpetMode: Boolean? get() = carpetAvoid

/** Whether the robot raises its suction on carpets (power carpet). */
internal val CleaningSettings.powerCarpet: Boolean? get() = carpetBoost

/** Whether the robot vacuums dirty spots twice (dirt detection). */
internal val CleaningSettings.dirtDetection: Boolean? get() = dirtRecognition

/** Switches power carpet of [appliance] on or off ([on]). */
internal fun ActionViewModel.setPowerCarpet(appliance: ApplianceWrapper, on: Boolean) {
    dispatch(SetCarpetBoost(appliance.applianceId, on))
}
