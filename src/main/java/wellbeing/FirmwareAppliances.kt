package wellbeing

import app.appliance.model.Appliance

// The wellbeing appliances as their menu's version rows read them. A version the appliance has not
// reported reads as NOT_REPORTED, the value the wellbeing entities give a missing version.

/** The value of a firmware version that the appliance has not reported. */
const val NOT_REPORTED: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"

/** A wellbeing appliance with its firmware versions: the whole [firmwareVersion], its network module's and its controller's. */
abstract class WellbeingAppliance : Appliance() {
    open val firmwareVersion: String get() = NOT_REPORTED
    abstract val niuFirmwareVersion: String
    abstract val mcuFirmwareVersion: String
}

/** An A9 purifier: one firmware version. */
abstract class A9Appliance : Appliance() {
    abstract val firmwareVersion: String
}

/** An Aspen (A5/A7) purifier: the versions of its network module and its controller. */
abstract class AspenAppliance : Appliance() {
    abstract val niuFirmwareVersion: String
    abstract val mcuFirmwareVersion: String
}

/** The model data a dehumidifier reports: its model number. */
data class DehumidifierModelInfo(val modelNumber: String?)

/** A dehumidifier: the model data it reports, where it did. */
abstract class DehumidifierAppliance : Appliance() {
    abstract val modelInfo: DehumidifierModelInfo?
}
