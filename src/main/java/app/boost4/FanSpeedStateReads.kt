package app.boost4

import app.brightness.FanLevel
import kotlinx.coroutines.flow.StateFlow

// What app.boost4.FanSpeedSaver reads from the view model's state flow: the screen state's current
// values.

/** The fan level chosen on the screen, in the state now. */
internal val StateFlow<HoodFanSpeedViewState>.selectedFanLevel: FanLevel
    get() = value.selectedFanLevel

/** The fan level the hood runs at, in the state now. */
internal val StateFlow<HoodFanSpeedViewState>.currentSelectedFanLevel: FanLevel
    get() = value.currentSelectedFanLevel
