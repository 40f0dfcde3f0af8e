package app.control

import androidx.lifecycle.ViewModel

/** The view model of the appliance control module's manual screen. */
class ManualUiViewModel : ViewModel()
