package app.fridge.control

import adapters.ComposeBridge
import app.coldstorage.AirFilterInfo
import app.coldstorage.AuthState
import app.coldstorage.CavityMode
import app.coldstorage.EnabledState
import app.coldstorage.FeedbackSound
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.TemperatureSettings
import app.coldstorage.WaterFilterInfo
import app.ui10.FridgeUtils
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit

// The fridge's values under the names that the fridge middleware (ApplianceSettingsSync) reads.

/** The child lock: the appliance's UI lock. */
val FridgeAppliance.childLock: Boolean? get() = uiLockState

/** The water and ice dispenser lock: the appliance's second UI lock. */
val FridgeAppliance.uiLockMode: Boolean? get() = ui2LockState

/** Whether energy saving is on: the eco mode. */
val FridgeAppliance.energySavingMode: Boolean? get() = isEcoModeOn

/** The rest mode's state. */
val FridgeAppliance.restMode: EnabledState? get() = restModeState

/** The keys' sound tone. */
val FridgeAppliance.keySoundTone: FeedbackSound? get() = soundTone

/** A cavity's target temperature settings. */
val FridgeCavity.targetTemperature: TemperatureSettings get() = temperatureData

/** A convertible cavity's mode (null when it cannot convert). */
val FridgeCavity.mode: CavityMode? get() = convertibleState

/** The longest a filter lasts. */
val FridgeUtils.lifeTime: Duration get() = (this as? AirFilterInfo)?.lifeTime ?: fromRaw(getMaxLifeTime())

/** What is left of a filter's life. */
val FridgeUtils.remainingTime: Duration
    get() = (this as? AirFilterInfo)?.remainingTime ?: (fromRaw(getMaxLifeTime()) - fromRaw(getCurrentLifeTime()))

/** The water filter's status: whether it is a genuine filter. */
val WaterFilterInfo.status: AuthState get() = filterAuthenticState

/** The water filter with another [status] and its other values as they are. */
fun WaterFilterInfo.copy(status: AuthState): WaterFilterInfo = WaterFilterInfo.copy(this, 0L, 0L, 0L, 0L, 0L, 0L, status, 63)

/** A success's value (its data). */
val <T> app.support.Success<T>.value: T get() = data

private fun fromRaw(raw: Long): Duration = ComposeBridge.durationToLong(raw, DurationUnit.NANOSECONDS).nanoseconds
