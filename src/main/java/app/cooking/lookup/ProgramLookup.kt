/*
 * Maps an oven cavity's program name to the FanFunction constant with exactly that name, by a
 * linear scan over all entries.
 */
package app.cooking.lookup

import appliance.oven.CavityPosition
import appliance.oven.FanFunction
import appliance.oven.OvenStatus

object ProgramLookup {

    fun findByCavity(oven: OvenStatus, cavityPosition: CavityPosition): FanFunction? {
        val cavity = oven.cavityFor(cavityPosition)
        val programName = cavity.programName
        return findByName(programName)
    }

    fun findByName(programName: String?): FanFunction? {
        FanFunction.entries.forEach {
            // The match is case-sensitive, and a null or unknown name returns null.
            if (it.name == programName) {
                return it
            }
        }
        return null
    }
}
