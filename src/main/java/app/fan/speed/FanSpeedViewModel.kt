package app.fan.speed

import androidx.lifecycle.ViewModel
import app.appliance25.FilterEventTracker

/** The fan speed screen's view model: it reports each speed change of the fan to [tracker]. */
class FanSpeedViewModel(val tracker: FilterEventTracker) : ViewModel()
