package app.spaces.ui

import app.appliance.viewmodel.BaseEventViewModel
import app.store2.ProbeUseCases

/** The view model of the screen that says a country change is not supported; its screen context gets the lifecycle calls. */
class PlayerViewModel(val useCases: ProbeUseCases) : BaseEventViewModel(useCases), LoginState
