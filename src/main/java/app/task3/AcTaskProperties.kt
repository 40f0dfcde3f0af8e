/*
 * Immutable snapshot of air-conditioner task settings that extends BaseState; as a data class it
 * gets value equality, hashing and copy from its constructor properties.
 */
package app.task3

import app.task.BaseState
import aircon.AcMode
import remote.FanSpeed as ConnectivityChange
import aircon.ConnectivityState
import settings.OnOffState
import aircon.GalriRixType as Preconditions
import app.filter.Temperature as UpdateModel

/**
 * Mode, fan speed setting, sleep and galriRix are always required; target temperature, turbo, eco
 * and display light may be null.
 */
data class AcTaskProperties(
    val mode: AcMode,
    val fanSpeedSetting: ConnectivityChange,
    val targetTemperature: UpdateModel?,
    val sleep: ConnectivityState,
    val galriRix: Preconditions,
    val turbo: OnOffState?,
    val eco: OnOffState?,
    val displayLight: OnOffState?
) : BaseState()
