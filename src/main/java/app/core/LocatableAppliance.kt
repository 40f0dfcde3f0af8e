package app.core

/**
 * An appliance that has a location in the home (app.appliance13.WasherDryerAppliance names it among
 * its supertypes; seen only there).
 */
interface LocatableAppliance
