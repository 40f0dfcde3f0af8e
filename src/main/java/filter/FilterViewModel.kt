package filter

import androidx.lifecycle.ViewModel
import appliance.cooking.ui.FanControlEvent

/** The view model of an appliance filter's screen; it can show the guide of the given [FanControlEvent] kind. */
abstract class FilterViewModel : ViewModel() {
    abstract suspend fun showGuide(type: FanControlEvent)
}
