/*
 * Immutable screen state. saveFanSpeed compares selectedFanLevel with currentSelectedFanLevel to
 * choose its commands, and both start as UNKNOWN until they are filled.
 */
package app.boost4

import app.brightness.FanLevel
import state.ViewState

data class HoodFanSpeedViewState(
  val progress: Boolean = false,
  val currentSelectedFanLevel: FanLevel = FanLevel.UNKNOWN,
  val selectedFanLevel: FanLevel = FanLevel.UNKNOWN,
  val fanLevelGroups: List<Any> = emptyList(),
  val hoodPrograms: List<Any> = emptyList(),
  val isAutosenseEnabled: Boolean = false,
  val shouldShowAutoSenseDeactivated: Boolean = false
) : ViewState
