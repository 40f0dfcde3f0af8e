package app.hood.ui

/**
 * The shape argument of the item list that app.hood.ui.ScreenLambda re-invokes; seen only as a field
 * and a parameter, so it declares nothing of its own.
 */
class AccountAlertState
