package app.spaces.ui

import app.appliance.viewmodel.BaseEventViewModel
import app.store2.ProbeUseCases

/** The view model of the spaces login screen (shown through LoginScreen, like PlayerViewModel). */
class LoginViewModel(val useCases: ProbeUseCases) : BaseEventViewModel(useCases), LoginState
