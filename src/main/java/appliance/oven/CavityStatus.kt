package appliance.oven

/** A cavity of the oven with its status, under the name the appliance view model gives it. */
typealias CavityStatus = OvenCavity
