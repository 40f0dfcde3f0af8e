package app.modes

import app.appliance.model.Appliance

/**
 * An appliance whose current state is one constant of an enum of its own kind; analytics report
 * the constant's name as the appliance's state (app.ui11.ApplianceEventTrack, APPLIANCE_STATE).
 * Each kind of appliance that reports its state this way extends it with its own enum.
 */
abstract class ApplianceWithKind : Appliance() {
    /** The appliance's current state, as a constant of its kind's enum. */
    abstract val kind: Enum<*>
}
