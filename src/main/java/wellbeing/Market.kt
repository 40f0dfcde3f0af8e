package wellbeing

/**
 * The market an air appliance is sold in (wellbeing.RegionResolver picks it from the appliance's
 * country, EU where no market lists it). Only EU is named by the code; no file gives the
 * countries of a market, so none are listed and every appliance resolves to EU.
 */
enum class Market {
    EU;

    companion object {
        /** The normalized country names of [market]. */
        @JvmStatic
        fun countriesOf(market: Market): List<String> = emptyList()
    }
}
