package app.appliance9

import androidx.lifecycle.ViewModel

/** The recalibrate screen's view model, seen only as the class the navigation graph resolves. */
class RecalibrateScreen : ViewModel()
