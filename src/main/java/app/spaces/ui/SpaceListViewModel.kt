package app.spaces.ui

import androidx.lifecycle.ViewModel

/** The view model of the spaces list screen. */
class SpaceListViewModel : ViewModel()
