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
import kotlinx.serialization.KSerializer

// The fridge capabilities (serial names ...fridge.data.entity.FridgeCapabilityV2.X) under the names
// the capability serializer's providers give them: A..R are the capabilities in the alphabetical
// order of their serial names, the order the sealed serializer lists them in.

/** The base of the fridge capabilities (every threshold capability). */
typealias FridgeCapabilityV2 = CapabilityThreshold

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

fun AirFilterLifeTimeChangeThreshold.Companion.serializer(): KSerializer<AirFilterLifeTimeChangeThreshold> = AirFilterLifeTimeChangeThresholdSerializer

fun FeedItem.Companion.serializer(): KSerializer<FeedItem> = ApplianceFactoryResetSerializer

fun FillElementCompanion.Companion.serializer(): KSerializer<FillElementCompanion> = ChillCavityBoostModeTimeSerializer

fun ChillCavityTemperatureC.Companion.serializer(): KSerializer<ChillCavityTemperatureC> = ChillCavityTemperatureCSerializer()

fun ChillCavityTemperatureF.Companion.serializer(): KSerializer<ChillCavityTemperatureF> = ChillCavityTemperatureFSerializer()

fun ChillDrinksTimer.Companion.serializer(): KSerializer<ChillDrinksTimer> = ChillDrinksTimerSerializer()

fun FreezerCavityTemperatureC.Companion.serializer(): KSerializer<FreezerCavityTemperatureC> = FreezerCavityTemperatureCSerializer

fun FreezerCavityTemperatureF.Companion.serializer(): KSerializer<FreezerCavityTemperatureF> = FreezerCavityTemperatureFSerializer

fun WaterFilterLifeTimeChangeThreshold.Companion.serializer(): KSerializer<WaterFilterLifeTimeChangeThreshold> = WaterFilterLifeTimeChangeThresholdSerializer
