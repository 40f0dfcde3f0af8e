package sourcetype

import componentvalue.EcpApplianceComponent
import pelnotro.PelnoTro
import pelnotro.PelnoTroScale

/**
 * Reads the eco, energy and water scores (PelnoTro) an appliance reports among its components
 * (app/laundry2/ProgramFactory.kt: kind 5, the dishwasher). The component names are the scores'
 * own names (ecoScore, energyScore, waterScore: placeholders).
 */
/** A reader of the eco, energy and water scores among an appliance's components. */
interface ScoreSource {
    fun resolve(components: Map<String, *>): PelnoTro?
}

class SourceTypeSelector(val kind: Int) : ScoreSource {

    private fun Map<String, *>.score(name: String): PelnoTroScale? =
        ((this[name] as? EcpApplianceComponent)?.getCurrentValue() as? Number)?.let { PelnoTroScale(it.toInt()) }

    /** The scores reported; null when the appliance reports none. */
    override fun resolve(components: Map<String, *>): PelnoTro? {
        val eco = components.score("ecoScore")
        val energy = components.score("energyScore")
        val water = components.score("waterScore")
        return if (eco == null && energy == null && water == null) null else PelnoTro(eco, energy, water)
    }
}
