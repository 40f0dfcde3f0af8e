package app.appliance9

import androidx.lifecycle.ViewModel

/** The recalibrate screen's view model, seen only as the class the navigation graph resolves (CYCLE.md ruling 5). */
class RecalibrateScreen : ViewModel()
