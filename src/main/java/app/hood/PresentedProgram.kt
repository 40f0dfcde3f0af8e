/*
 * Pairs a Program with its display data. Only program is required, and project defaults to an
 * empty string but may be null.
 */
package app.hood

import app.api.TextKey
import market.Market
import app.oven.entity.Program

data class PresentedProgram constructor(
    val program: Program,
    val icon: String = "",
    val isEnabled: Boolean = true,
    val market: Market = Market.EU,
    val project: String? = "",
    val targetDurationDescribed: String = "",
    val remappedTitle: TextKey? = null,
    val remappedDescription: TextKey? = null,
)
