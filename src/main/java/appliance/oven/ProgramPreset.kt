package appliance.oven

import app.api.TextKey
import market.Market

/**
 * A preset program of the oven: a program [definition] offered under its own name. No file names
 * a preset, so the list is empty until the data that names them is there.
 */
enum class ProgramPreset(val definition: CookingItem) : CookingItem {
    ;

    override val category: HasTitle get() = definition.category

    override val kind: CookingMode get() = definition.kind

    override val title: TextKey? get() = definition.title

    override val description: TextKey? get() = definition.description

    companion object {
        /**
         * The preset value the CalleTec picker sends for [market] when none is picked (placeholder
         * number code: the market's position, as no file gives the values).
         */
        fun indexOfMarket(market: Market): Int = market.ordinal
    }
}
