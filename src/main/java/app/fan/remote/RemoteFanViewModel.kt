package app.fan.remote

import androidx.lifecycle.ViewModel
import app.appliance25.FilterEventTracker

/** The remote fan control's view model: it reports each control change of the fan to [tracker]. */
class RemoteFanViewModel(val tracker: FilterEventTracker) : ViewModel()
