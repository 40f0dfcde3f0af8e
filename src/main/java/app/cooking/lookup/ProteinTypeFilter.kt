/*
 * Collects, in declaration order, each FanFunction whose protein type equals the given one into a
 * new list, which is empty when none match.
 */
package app.cooking.lookup

import appliance.protein.ProteinType
import appliance.oven.FanFunction

object ProteinTypeFilter {

    fun filterByProteinType(proteinType: ProteinType): ArrayList<FanFunction> {
        val outCareProtocols = arrayListOf<FanFunction>()
        FanFunction.entries.forEach { program ->
            if (program.proteinType == proteinType) {
                outCareProtocols.add(program)
            }
        }
        return outCareProtocols
    }
}
