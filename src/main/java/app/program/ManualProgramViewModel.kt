package app.program

import androidx.lifecycle.ViewModel

/** The view model of the manual program screen. */
class ManualProgramViewModel : ViewModel()
