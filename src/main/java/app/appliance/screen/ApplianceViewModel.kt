package app.appliance.screen

import androidx.lifecycle.ViewModel

/**
 * The view model of the appliance menu's destinations (app.assist.ScreenTransitionLambda kind 1
 * scopes it to their parent entry, so they share one instance). No file reads a member of it.
 */
class ApplianceViewModel : ViewModel()
