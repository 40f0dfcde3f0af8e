package app.appliance.excluded

/** An appliance that firmware update checks leave out. */
interface OtaExcludedAppliance
