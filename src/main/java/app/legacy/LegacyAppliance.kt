package app.legacy

/** A kind of appliance that takes the start-up command (app.core2.ApplicationDependencies). */
interface LegacyAppliance
