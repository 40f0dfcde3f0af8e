package app.screens2

import app.coldstorage.PowerState as ColdPowerState
import appliance.state.WashQuality2
import kotlin.time.toDuration
import app.appliance.model.ConnectionState
import app.coldstorage.DrinksTimerState
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.MidDrawerCavityState
import app.api.TextKey
import app.api.textKey

/** The fridge cavity. */
val FridgeAppliance.fridge: FridgeCavity?
    get() = chillCavity

val FridgeAppliance.freezer: FridgeCavity?
    get() = freezerCavity

val FridgeAppliance.midDrawer: MidDrawerCavityState?
    get() = midDrawerCavity

/** The chill-drinks timer. */
val FridgeAppliance.drinksTimer: DrinksTimerState?
    get() = chillDrinksData

/** The holiday (vacation) mode. */
val FridgeAppliance.holidayMode
    get() = vacationMode

fun FridgeAppliance.hasAlert(): Boolean = alerts.isNotEmpty()

fun FridgeAppliance.isOffline(): Boolean = connectionState != ConnectionState.Connected

/** Whether a cavity reports a high temperature. */
fun FridgeAppliance.hasHighTempAlert(): Boolean =
    chillCavity?.isTemperatureHigh == true || freezerCavity?.isTemperatureHigh == true || midDrawerCavity?.isTemperatureHigh == true

val FridgeCavity.isHighTempAlarm: Boolean
    get() = isTemperatureHigh

val MidDrawerCavityState.isHighTempAlarm: Boolean
    get() = isTemperatureHigh

/** The bars of the appliance's wifi icon, from the link quality it reports. */
val FridgeAppliance.wifiQuality: WashQuality2
    get() = WashQuality2.of(linkQualityIndicator)

/** Whether a door alarm of the fridge or the freezer is on. */
fun FridgeAppliance.hasDoorOpenAlert(): Boolean =
    chillCavity?.isDoorAlarmActive == true || freezerCavity?.isDoorAlarmActive == true

/** Whether the appliance's autosense is on. */
fun FridgeAppliance.isAutoSense(): Boolean = isAutosenseEnabled()

/** Whether a boost of the fridge or the freezer runs. */
fun FridgeAppliance.isBoostActive(): Boolean =
    chillCavity?.boostModeState == ColdPowerState.ON || freezerCavity?.boostModeState == ColdPowerState.ON

/** Whether the appliance settles its temperature. */
val FridgeAppliance.isStabilizing: Boolean
    get() = isStabilizingTemperature

/** The state of the appliance's product (its running state). */
val FridgeAppliance.status: appliance.state.MelroZa
    get() = productState

/** The appliance's remote control lock. */
val FridgeAppliance.remoteControl: appliance.state.LockState
    get() = remoteControlState

/** The life the air filter has left (its whole life less the life used, in seconds). */
val app.ui10.FridgeUtils.remainingTime: kotlin.time.Duration
    get() = (getMaxLifeTime() - getCurrentLifeTime()).coerceAtLeast(0L).toDuration(kotlin.time.DurationUnit.SECONDS)

/** The air filter's whole life (in seconds). */
val app.ui10.FridgeUtils.lifetime: kotlin.time.Duration
    get() = getMaxLifeTime().toDuration(kotlin.time.DurationUnit.SECONDS)

/** The life the water filter has left (its whole life less the life used). */
val app.coldstorage.WaterFilterInfo.remaining: Long
    get() = (maxLifeTime - currentLifeTime).coerceAtLeast(0L)

/** The water filter's whole life. */
val app.coldstorage.WaterFilterInfo.capacity: Long
    get() = maxLifeTime

/** The drawer's "adjusting temperature" state code (1 while its temperature changes). */
val MidDrawerCavityState.temperatureState: Int
    get() = temperatureAdjustingState

/** The appliance's mode as the hero card reads it: the use of its convertible cavity (fridge or freezer). */
val FridgeAppliance.mode: app.coldstorage.CavityMode?
    get() = chillCavity?.convertibleState ?: freezerCavity?.convertibleState

/** Whether a food program runs (it has time left). */
fun FridgeAppliance.hasProgramStatus(): Boolean = foodProgramTimeLeft > 0

/** The hero card's heading while a food program runs (the key is the function's name, a placeholder). */
fun FridgeAppliance.programStatusHeader(): TextKey = textKey("programStatusHeader")

/** The hero card's text while a food program runs (the key is the function's name, a placeholder). */
fun FridgeAppliance.programStatusBody(): TextKey = textKey("programStatusBody")

/** The product's article number (its code). */
val app.pricing.ProductDetails.sku: String
    get() = code

/** The product's picture. */
val app.pricing.ProductDetails.imageUrl: String
    get() = topImage

/** The product's picture, as the card's image source. */
val app.pricing.ProductDetails.imageSource: String
    get() = topImage

/** The product's small picture: the same picture (the shop gives one). */
val app.pricing.ProductDetails.thumbnailSource: String
    get() = topImage

/** The description of the product's picture. */
val app.pricing.ProductDetails.imageAltText: String
    get() = contentDescription

/** The heading of the product's promotion. */
val app.pricing.ProductDetails.promoLabel: String
    get() = promoTitle

/** The text of the product's promotion. */
val app.pricing.ProductDetails.promoText: String
    get() = promoDescription

/** The product's price section. */
val app.pricing.ProductDetails.price: app.pricing.PriceSection
    get() = priceSection

/** The price as the shop formats it. */
val app.pricing.PriceSection.formattedPrice: String
    get() = price

/** The price per unit, where the shop gives one. */
val app.pricing.PriceSection.unitPrice: app.pricing.PriceSectionPricePerUnit?
    get() = pricePerUnit
