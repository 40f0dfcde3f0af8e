/*
 * Gives the fridge capabilities letter names through type aliases, and gives each aliased type's
 * companion a serializer() extension that returns the KSerializer for that capability. The aliases
 * and extensions work as pairs: code that reaches a capability by its letter name can call
 * serializer() on the same type and get a serializer typed to that class. None of the functions
 * hold state, so call order does not matter. The ChillCavityTemperatureC, ChillCavityTemperatureF
 * and ChillDrinksTimer extensions call their serializer with parentheses on every call; the others
 * return a serializer referred to by name.
 */
package fridge

import app.fridge.AirFilterLifeTimeBuyThreshold
import app.fridge.AirFilterLifeTimeBuyThresholdSerializer
import app.fridge.AirFilterLifeTimeChangeThreshold
import app.fridge.AirFilterLifeTimeChangeThresholdSerializer
import app.fridge.ApplianceFactoryResetSerializer
import app.fridge.CapabilityThreshold
import app.fridge.ChillCavityBoostModeTimeSerializer
import app.fridge.ChillCavityTemperatureC
import app.fridge.ChillCavityTemperatureCSerializer
import app.fridge.ChillCavityTemperatureF
import app.fridge.ChillCavityTemperatureFSerializer
import app.fridge.ChillDrinksTimer
import app.fridge.ChillDrinksTimerSerializer
import app.fridge.FeedItem
import app.fridge.FillElementCompanion
import app.fridge.FreezerCavityTemperatureC
import app.fridge.FreezerCavityTemperatureCSerializer
import app.fridge.FreezerCavityTemperatureF
import app.fridge.FreezerCavityTemperatureFSerializer
import app.fridge.WaterFilterLifeTimeChangeThreshold
import app.fridge.WaterFilterLifeTimeChangeThresholdSerializer
import app.fridge.ActionChannel
import app.fridge.AdvancedChildLockSerializer
import app.fridge.AppInfo
import app.fridge.Appliance
import app.fridge.Cavity
import app.fridge.FeatureKey2
import app.fridge.FreezerCavityBoostModeTime
import app.fridge.FreezerCavityBoostModeTimeSerializer
import app.fridge.HistoryContinuation
import app.fridge.MidDrawerCavityFoodProgramsDurationSerializer
import app.fridge.MidDrawerCavityTargetTemperatureCSerializer
import app.fridge.RoutineListState
import app.fridge.VacationModeSerializer
import app.fridge.WaterFilterFlowBuyThresholdSerializer
import app.fridge.WaterFilterFlowChangeThresholdSerializer
import app.fridge.WaterFilterLifeTimeBuyThresholdSerializer
import kotlinx.serialization.KSerializer

// The fridge capabilities (serial names ...fridge.data.entity.FridgeCapabilityV2.X) under the names
// the capability serializer's providers give them: A..R are the capabilities in the alphabetical
// order of their serial names, the order the sealed serializer lists them in.

/** The base of the fridge capabilities (every threshold capability). */
typealias FridgeCapabilityV2 = CapabilityThreshold

/** FridgeCapabilityV2.AdvancedChildLock. */
typealias FridgeCapabilityA = RoutineListState

/** FridgeCapabilityV2.FreezerCavityBoostModeTime. */
typealias FridgeCapabilityI = FreezerCavityBoostModeTime

/** FridgeCapabilityV2.MidDrawerCavityFoodProgramsDuration. */
typealias FridgeCapabilityL = HistoryContinuation

/** FridgeCapabilityV2.MidDrawerCavityTargetTemperatureC. */
typealias FridgeCapabilityM = Appliance

/** FridgeCapabilityV2.VacationMode. */
typealias FridgeCapabilityN = AppInfo

/** FridgeCapabilityV2.WaterFilterFlowBuyThreshold. */
typealias FridgeCapabilityO = Cavity

/** FridgeCapabilityV2.WaterFilterFlowChangeThreshold. */
typealias FridgeCapabilityP = FeatureKey2

/** FridgeCapabilityV2.WaterFilterLifeTimeBuyThreshold. */
typealias FridgeCapabilityQ = ActionChannel

/** FridgeCapabilityV2.AirFilterLifeTimeBuyThreshold. */
typealias FridgeCapabilityB = AirFilterLifeTimeBuyThreshold

/** FridgeCapabilityV2.AirFilterLifeTimeChangeThreshold. */
typealias FridgeCapabilityC = AirFilterLifeTimeChangeThreshold

/** FridgeCapabilityV2.ApplianceFactoryReset. */
typealias FridgeCapabilityD = FeedItem

/** FridgeCapabilityV2.ChillCavityBoostModeTime. */
typealias FridgeCapabilityE = FillElementCompanion

/** FridgeCapabilityV2.ChillCavityTemperatureC. */
typealias FridgeCapabilityF = ChillCavityTemperatureC

/** FridgeCapabilityV2.ChillCavityTemperatureF. */
typealias FridgeCapabilityG = ChillCavityTemperatureF

/** FridgeCapabilityV2.ChillDrinksTimer. */
typealias FridgeCapabilityH = ChillDrinksTimer

/** FridgeCapabilityV2.FreezerCavityTemperatureC. */
typealias FridgeCapabilityJ = FreezerCavityTemperatureC

/** FridgeCapabilityV2.FreezerCavityTemperatureF. */
typealias FridgeCapabilityK = FreezerCavityTemperatureF

/** FridgeCapabilityV2.WaterFilterLifeTimeChangeThreshold. */
typealias FridgeCapabilityR = WaterFilterLifeTimeChangeThreshold

/** The serializers of the capabilities above, as `Capability.serializer()` (each capability's own serializer). */
fun AirFilterLifeTimeBuyThreshold.Companion.serializer(): KSerializer<AirFilterLifeTimeBuyThreshold> = AirFilterLifeTimeBuyThresholdSerializer

/**
 * Pairs with FridgeCapabilityC; the declared return type ties the serializer to
 * AirFilterLifeTimeChangeThreshold, so a mismatched serializer fails to compile rather than at
 * decode time.
 */
fun AirFilterLifeTimeChangeThreshold.Companion.serializer(): KSerializer<AirFilterLifeTimeChangeThreshold> = AirFilterLifeTimeChangeThresholdSerializer

/**
 * Pairs with FridgeCapabilityD, so a FeedItem is encoded and decoded with the
 * ApplianceFactoryReset capability's serializer.
 */
fun FeedItem.Companion.serializer(): KSerializer<FeedItem> = ApplianceFactoryResetSerializer

/**
 * Pairs with FridgeCapabilityE, so FillElementCompanion goes through the ChillCavityBoostModeTime
 * capability's serializer.
 */
fun FillElementCompanion.Companion.serializer(): KSerializer<FillElementCompanion> = ChillCavityBoostModeTimeSerializer

/**
 * Calls ChillCavityTemperatureCSerializer() on every call rather than returning one shared
 * reference, unlike the Freezer counterpart.
 */
fun ChillCavityTemperatureC.Companion.serializer(): KSerializer<ChillCavityTemperatureC> = ChillCavityTemperatureCSerializer()

fun ChillCavityTemperatureF.Companion.serializer(): KSerializer<ChillCavityTemperatureF> = ChillCavityTemperatureFSerializer()

fun ChillDrinksTimer.Companion.serializer(): KSerializer<ChillDrinksTimer> = ChillDrinksTimerSerializer()

/**
 * Returns FreezerCavityTemperatureCSerializer by name without a call, unlike the Chill temperature
 * extensions above.
 */
fun FreezerCavityTemperatureC.Companion.serializer(): KSerializer<FreezerCavityTemperatureC> = FreezerCavityTemperatureCSerializer

fun FreezerCavityTemperatureF.Companion.serializer(): KSerializer<FreezerCavityTemperatureF> = FreezerCavityTemperatureFSerializer

fun WaterFilterLifeTimeChangeThreshold.Companion.serializer(): KSerializer<WaterFilterLifeTimeChangeThreshold> = WaterFilterLifeTimeChangeThresholdSerializer

/**
 * Pairs with FridgeCapabilityA, the first capability in serial-name order, so RoutineListState is
 * handled by the AdvancedChildLock serializer.
 */
fun RoutineListState.Companion.serializer(): KSerializer<RoutineListState> = AdvancedChildLockSerializer

/**
 * Pairs with FridgeCapabilityL, so HistoryContinuation uses the
 * MidDrawerCavityFoodProgramsDuration serializer.
 */
fun HistoryContinuation.Companion.serializer(): KSerializer<HistoryContinuation> = MidDrawerCavityFoodProgramsDurationSerializer

/**
 * This extends the app.fridge Appliance companion imported above, not any other Appliance type; it
 * pairs with FridgeCapabilityM.
 */
fun Appliance.Companion.serializer(): KSerializer<Appliance> = MidDrawerCavityTargetTemperatureCSerializer

/**
 * Pairs with FridgeCapabilityN, so AppInfo is handled by the VacationMode serializer.
 */
fun AppInfo.Companion.serializer(): KSerializer<AppInfo> = VacationModeSerializer

/**
 * Pairs with FridgeCapabilityO, so Cavity uses the WaterFilterFlowBuyThreshold serializer.
 */
fun Cavity.Companion.serializer(): KSerializer<Cavity> = WaterFilterFlowBuyThresholdSerializer

/**
 * Pairs with FridgeCapabilityP, so FeatureKey2 uses the WaterFilterFlowChangeThreshold serializer.
 */
fun FeatureKey2.Companion.serializer(): KSerializer<FeatureKey2> = WaterFilterFlowChangeThresholdSerializer

/**
 * Pairs with FridgeCapabilityQ, so ActionChannel uses the WaterFilterLifeTimeBuyThreshold
 * serializer.
 */
fun ActionChannel.Companion.serializer(): KSerializer<ActionChannel> = WaterFilterLifeTimeBuyThresholdSerializer
/**
 * Pairs with FridgeCapabilityI; here the type and its serializer share the capability's own name,
 * FreezerCavityBoostModeTime.
 */
fun FreezerCavityBoostModeTime.Companion.serializer(): KSerializer<FreezerCavityBoostModeTime> = FreezerCavityBoostModeTimeSerializer
