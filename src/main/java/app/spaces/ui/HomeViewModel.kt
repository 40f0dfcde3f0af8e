package app.spaces.ui

import app.appliance.viewmodel.BaseEventViewModel
import app.store2.ProbeUseCases

/** The view model of the account country selector; its screen context gets the lifecycle calls. */
class HomeViewModel(val useCases: ProbeUseCases) : BaseEventViewModel(useCases)
