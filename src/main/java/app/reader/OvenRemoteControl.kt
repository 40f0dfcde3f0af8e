package app.reader

import appliance.oven.LockState
import appliance.oven.OvenStatus
import market.Market
import region.Region

/** Whether the oven is built for the market of [region] (EU, US; Latin America for LAM and BRAZIL). */
fun OvenStatus.isInRegion(region: Region): Boolean = when (region) {
    Region.EU -> market == Market.EU
    Region.US -> market == Market.US
    Region.LAM, Region.BRAZIL -> market == Market.LATAM
    else -> false
}

/** Whether remote control is switched on at the oven. */
fun OvenStatus.isRemoteControlEnabled(): Boolean = remoteControlState == LockState.ENABLED
