package ota

/** The firmware (OTA) update state of an appliance as a care screen's state holds it. */
open class ApplianceOtaState
