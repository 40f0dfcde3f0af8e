package app.ui

import appliance.oven.OvenStatus
import market.Market

/** Facts about an oven's model that the timer screens ask for. */
object OvenModelBuilderD {
    /** Whether the oven is built for the United States market. */
    fun isUnitedStates(oven: OvenStatus): Boolean = oven.market == Market.US
}
