package app.spaces.ui

import app.appliance.viewmodel.BaseEventViewModel
import app.store2.ProbeUseCases

/** The view model of the missing country selector; its screen context gets the lifecycle calls. */
class DetailViewModel(val useCases: ProbeUseCases) : BaseEventViewModel(useCases)
