package app.cloud.model

/** The name most of the app writes [LocalOTAAppliance] under. */
typealias LocalOtaAppliance = LocalOTAAppliance

/** The name most of the app writes [OTAAfterRegistrationAppliance] under. */
typealias OtaAfterRegistrationAppliance = OTAAfterRegistrationAppliance
