package app.account2

import app.onboarding.ScreenState

/**
 * The state of the account screens' flow in the app store: the state of the screen the flow is at
 * ([location]; its id names that screen, and the view model of that screen publishes it). Screens
 * observe it (a new instance restarts their effects).
 */
class AccountScreenFlowState(val location: ScreenState = ScreenState())
