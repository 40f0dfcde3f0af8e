package app.components

import app.coldstorage.FridgeCavity

/** Checks on the cavities of a cold storage appliance. */
object CavityHelpers {
    /** Whether [compartment] is there and takes part in the door alert (its door is open). */
    fun isEnabled(compartment: FridgeCavity?): Boolean = compartment?.isDoorOpen == true
}
