package common

import app.screens2.getCookingModeTitle
import appliance.oven.CavityUnknownKind
import market.Market
import region.Region

/** The icon (drawable id) of cooking [mode] in [region] on the oven model [productType]. */
fun cookModeIcon(mode: CavityUnknownKind, region: Region, productType: String?): Int =
    mode.getCookingModeTitle(Market.values().firstOrNull { it.name == region.name } ?: Market.EU, productType)
