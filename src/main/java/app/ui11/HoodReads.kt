package app.ui11

import app.appliance.model.Appliance
import app.brightness.HoodModel
import app.brightness.FanLevel

/** Whether the hood runs: its fan or its light is on (as the hood view model reads it). */
fun HoodModel.isActive(): Boolean = !(fanLevel == FanLevel.OFF && lightIntensity == 0)

/** The name the hood's dialogs call it by: the hood's name. */
val HoodModel.defaultNameLabelKey: String
    get() = name

/** The appliance's id (for callers written against the Java accessor). */
fun Appliance.getId(): String = id

/** Whether the hood is on: its fan or its light runs ([isActive]). */
val HoodModel.isPoweredOn: Boolean
    get() = isActive()
