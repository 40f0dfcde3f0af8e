package app.user.region

import market.Market

/** The regions a profile's region code names. */
object RegionCodes {
    /** The region of [code] (see [Market.fromCode]). */
    fun parse(code: String): Market = Market.fromCode(code)
}
